/*
 * Shows three wheels for a time period, an hour from 0 to 11 and a minute from 0 to 59, starts
 * them at the current time, and on confirm passes one string to onConfirm. The three chosen values
 * live in local variables that the wheel listeners and the confirm click share. Set onConfirm
 * before the user can tap confirm, because the default does nothing.
 */
package com.ralterix.android.health.dialog

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.util.time.DateFormatUtil
import com.ralterix.android.health.databinding.DialogTimeSelectBinding
import com.ralterix.android.health.ui.BaseDialogFragment
import java.util.Calendar
import util.ViewUtils

class TimeSelectDialog : BaseDialogFragment<DialogTimeSelectBinding>() {

    /**
     * Called once per confirm with the text built from the wheels. Cancel never calls it.
     */
    var onConfirm: (String) -> Unit = {}

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = DialogTimeSelectBinding.inflate(inflater, null, false)

    override fun initData() {
        var selectedTimePeriods: Any = ""
        var selectedTimeHours: Any = ""
        var selectedTimeMins: Any = ""

        // The period marker comes from the "a" pattern, so its text depends on the locale's AM/PM
        // strings; if it isn't one of the two options below, the middle-item fallback applies.
        selectedTimePeriods = DateFormatUtil.format(Calendar.getInstance().getTimeInMillis(), "a")
        selectedTimeHours = DateFormatUtil.unpadded(DateFormatUtil.format(Calendar.getInstance().getTimeInMillis(), "KK"))
        selectedTimeMins = DateFormatUtil.unpadded(DateFormatUtil.format(Calendar.getInstance().getTimeInMillis(), "mm"))
        // 当前时间不在选项中时取中间项
        val periods: List<Any> = listOf("上午", "下午")
        val periodWheel = viewBinding.wheelAmpm
        periodWheel.setData(periods)
        if (!periods.contains(selectedTimePeriods)) {
            // With two options, size / 2 is 1, so the fallback is the second entry.
            selectedTimePeriods = periods[periods.size / 2]
        }
        periodWheel.setDefaultValue(selectedTimePeriods)
        // Each listener writes the item at the chosen position back into the shared variable that
        // the confirm click reads.
        periodWheel.setOnOptionSelectedListener { position, _ ->
            selectedTimePeriods = periods[position]
        }
        // Hour options are the unpadded strings "0" to "11", as the "KK" hour (0-11) reads once
        // DateFormatUtil.unpadded drops its padding: "05" selects "5" and 12 o'clock selects "0".
        val hours: List<Any> = (0..11).map { it.toString() }
        val hourWheel = viewBinding.wheelHour
        hourWheel.setData(hours)
        if (!hours.contains(selectedTimeHours)) {
            // Twelve options give index 6, so the fallback hour is "6".
            selectedTimeHours = hours[hours.size / 2]
        }
        hourWheel.setDefaultValue(selectedTimeHours)
        hourWheel.setOnOptionSelectedListener { position, _ ->
            selectedTimeHours = hours[position]
        }
        val minutes: List<Any> = (0..59).map { it.toString() }
        val minuteWheel = viewBinding.wheelMinute
        minuteWheel.setData(minutes)
        if (!minutes.contains(selectedTimeMins)) {
            // Sixty options give index 30, so the fallback minute is "30".
            selectedTimeMins = minutes[minutes.size / 2]
        }
        minuteWheel.setDefaultValue(selectedTimeMins)
        minuteWheel.setOnOptionSelectedListener { position, _ ->
            selectedTimeMins = minutes[position]
        }
        ViewUtils.setOnClick(viewBinding.btnCancel) {
            dismiss()
        }
        ViewUtils.setOnClick(viewBinding.btnConfirm) {
            // Values join as "period hour:minute" with no padding; for example, the second period,
            // hour "5" and minute "7" give that period's text followed by " 5:7".
            onConfirm("$selectedTimePeriods $selectedTimeHours:$selectedTimeMins")
            dismiss()
        }
    }

    companion object {
        const val HOUR_TAB_INDEX = 0
    }
}
