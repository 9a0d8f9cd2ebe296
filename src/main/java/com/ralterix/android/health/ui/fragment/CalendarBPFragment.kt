/*
 * Shows a month calendar of blood pressure readings, with each day coloured by its status.
 * onCreateView keeps the binding. initView sends day selection to MultiCallback with code 5, sends
 * the month arrows to CalendarBpClickListener and writes the month label. loadData turns the
 * calendar's current month into "yyyy-MM" for updateTitle. updateTitle fetches that month, builds
 * one scheme per day and replaces the calendar's marks.
 */
package com.ralterix.android.health.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.health.callback.MultiCallback
import app.health.prirarix.CalendarBpClickListener
import com.haibin.calendarview.Calendar
import com.ralterix.android.health.R
import com.ralterix.android.health.databinding.FragmentCalendarBpBinding
import com.ralterix.android.health.ui.BaseFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.Locale
import prirarix.dayScheme

/** Blood pressure month calendar of the calendars page: days coloured by status, a tap shows the day's value. */
class CalendarBPFragment : BaseFragment() {

    /**
     * Nullable so that loadData and updateTitle can skip work before the view is created; it is a
     * public field so Java helpers can reach it.
     */
    @JvmField var binding: FragmentCalendarBpBinding? = null
    /**
     * A Koin Lazy: the view model is resolved the first time value is read.
     */
    @JvmField val viewModelLazy: Lazy<BloodPressureViewModel> = KoinJavaComponent.inject(BloodPressureViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCalendarBpBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun initView() {
        // Assumes onCreateView has already run; otherwise !! throws.
        val b = binding!!
        b.calendarView.setOnCalendarSelectListener(MultiCallback(this, 5))
        // Locale.ROOT keeps the digits ASCII on every device locale, and %02d pads month 3 to
        // "03".
        b.monthText.text = "${b.calendarView.curYear}/${String.format(Locale.ROOT, "%02d", b.calendarView.curMonth)}"
        // Next uses code 0 and previous uses code 1; CalendarBSFragment assigns them the other way
        // round.
        b.root.findViewById<View>(R.id.iv_calendar_next)?.setOnClickListener { CalendarBpClickListener(b, 0)(it) }
        b.root.findViewById<View>(R.id.iv_calendar_prev)?.setOnClickListener { CalendarBpClickListener(b, 1)(it) }
    }

    override fun loadData() {
        val b = binding ?: return
        updateTitle(String.format(Locale.ROOT, "%04d-%02d", b.calendarView.curYear, b.calendarView.curMonth))
    }

    /** Loads and marks the month "yyyy-MM". */
    fun updateTitle(month: String) {
        // Runs in the view model's scope, so it can finish after the view is gone; that is why
        // binding is read again after the fetch.
        viewModelLazy.value.viewModelScope.launch {
            val result = viewModelLazy.value.getBloodPressureCalendar(month)
            val b = binding ?: return@launch
            // A non-Success result leaves the existing marks as they are.
            if (result !is ApiResult.Success) return@launch
            val map = HashMap<String, Calendar>()
            // A null list still reaches setSchemeDate with an empty map, which clears the marks;
            // items without info are skipped.
            result.data.list?.forEach { item ->
                val info = item.info ?: return@forEach
                // Status 0 is low, 1 normal, 2 mild, 4 high_1 and 5 high_2; 3 and every other
                // value share the moderate/no-data colour.
                val day = dayScheme(info.to_date, info.status, info.status_name, ContextCompat.getColor(requireContext(), when (info.status) {
                    0 -> R.color.color_calendar_bp_low
                    1 -> R.color.color_calendar_bp_normal
                    2 -> R.color.color_calendar_bp_mild
                    4 -> R.color.color_calendar_bp_high_1
                    5 -> R.color.color_calendar_bp_high_2
                    else -> R.color.color_calendar_bp_moderate_or_no_data
                }))
                day.sbpNum = info.sbp_num
                day.dbpNum = info.dbp_num
                // Keyed by the day's string form, so two items for the same day leave only the
                // later one.
                map[day.toString()] = day
            }
            b.calendarView.setSchemeDate(map)
        }
    }
}
