/*
 * Fetches one month's blood-pressure calendar records through the view model and turns each record
 * into a coloured day mark on the calendar view. Each record with info becomes a Calendar carrying
 * date, colour, status name and both readings. Its colour comes from the status code, using one
 * palette when the record has a non-empty status colour and another when it has none. On a failed
 * result the calendar is left unchanged. The continuation class runs this load to completion
 * before storing the month and reloading the list from page 1.
 */
package app.coroutine

import androidx.core.content.ContextCompat
import app.util.time.DateFormatUtil
import com.haibin.calendarview.Calendar
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.repository.network.api.model.BloodPressureCalendarResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun loadBpScheme(activity: CalendarBPActivity, monthStr: String, hideToday: Boolean) {
    val viewModel = activity.viewModelLazy.value as BloodPressureViewModel
    val apiResult = viewModel.getCalendarRecords(monthStr)
    if (apiResult is ApiResult.Success) {
        val calendarView = activity.mDataBinding.calendarView
        val scheme = HashMap<String, Calendar>()
        val dataList = (apiResult.data as BloodPressureCalendarResponse).list
        // A null list skips the loop, yet setSchemeDate below is still called, with an empty map.
        if (dataList != null) {
            for (dataBean in dataList) {
                // Records without info are skipped and get no mark.
                val info = dataBean.info ?: continue
                // parseDate yields year, month and day as a triple; each element is cast to Number
                // and converted to Int, so an element that is not a number throws.
                val dateTriple = DateFormatUtil.parseDate(info.to_date)
                val year = (dateTriple.first as Number).toInt()
                val month = (dateTriple.second as Number).toInt()
                val day = (dateTriple.third as Number).toInt()
                val colorHex = info.status_color
                val status = info.status
                // Only whether the status colour text is present matters here, not its value. For
                // example status 2 gives color_status_mild when the text is present and
                // color_calendar_bp_mild when it is null or empty.
                val color = if (colorHex != null && colorHex.length != 0) {
                    // Statuses 4, 5 and 6 share one colour, and codes outside 0 to 6 fall back to
                    // the warning colour, as 3 does.
                    when (status) {
                        0 -> ContextCompat.getColor(activity, R.color.color_status_low)
                        1 -> ContextCompat.getColor(activity, R.color.color_status_normal)
                        2 -> ContextCompat.getColor(activity, R.color.color_status_mild)
                        3 -> ContextCompat.getColor(activity, R.color.color_warning)
                        4 -> ContextCompat.getColor(activity, R.color.color_status_moderate)
                        5 -> ContextCompat.getColor(activity, R.color.color_status_moderate)
                        6 -> ContextCompat.getColor(activity, R.color.color_status_moderate)
                        else -> ContextCompat.getColor(activity, R.color.color_warning)
                    }
                } else {
                    // In this palette, 3 and any code outside 0 to 5 share the moderate-or-no-data
                    // colour.
                    when (status) {
                        0 -> ContextCompat.getColor(activity, R.color.color_calendar_bp_low)
                        1 -> ContextCompat.getColor(activity, R.color.color_calendar_bp_normal)
                        2 -> ContextCompat.getColor(activity, R.color.color_calendar_bp_mild)
                        3 -> ContextCompat.getColor(activity, R.color.color_calendar_bp_moderate_or_no_data)
                        4 -> ContextCompat.getColor(activity, R.color.color_calendar_bp_high_1)
                        5 -> ContextCompat.getColor(activity, R.color.color_calendar_bp_high_2)
                        else -> ContextCompat.getColor(activity, R.color.color_calendar_bp_moderate_or_no_data)
                    }
                }
                // The mark text is the day number, so day 7 shows "7".
                val schemeLabel = day.toString()
                val schemeName = info.status_name
                val count = info.sbp_num
                val count2 = info.dbp_num
                val calDay = Calendar()
                calDay.year = year
                calDay.month = month
                calDay.day = day
                calDay.schemeColor = color
                calDay.scheme = schemeLabel
                // A default Scheme is added to the day's scheme list, in addition to the scheme
                // text and colour set above.
                calDay.addScheme(Calendar.Scheme())
                calDay.statusName = schemeName
                calDay.sbpNum = count
                calDay.dbpNum = count2
                // The key is the Calendar's own string form, so records whose Calendars print the
                // same string share a key, and the later put replaces the earlier.
                val key = calDay.toString()
                scheme.put(key, calDay)
                // With hideToday true, the comparison with the calendar's current date is skipped.
                if (!hideToday) {
                    val calYear = calendarView.curYear
                    if (year == calYear) {
                        val calMonth = calendarView.curMonth
                        if (month == calMonth) {
                            val calDate = calendarView.curDay
                            if (day == calDate) {
                                // Today's values are read here but not used further.
                                val statusText = info.status_name
                                val sbp = info.sbp_num
                                val dbp = info.dbp_num
                            }
                        }
                    }
                }
            }
        }
        // The whole month's map is handed over in one call after the loop.
        calendarView.setSchemeDate(scheme)
    } else {
        val isFailure = apiResult is ApiResult.Failure
    }
}

/** Marks the month on the BP calendar, then lists that month's readings from page 1. */
class LoadBpSchemeContinuation(
    private val activity: CalendarBPActivity,
    private val month: String,
    private val hideToday: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadBpScheme(activity, month, hideToday)
        // Month and page are set only after the scheme load has returned, so loadData runs with
        // the new month and page 1.
        activity.month = month
        activity.page = 1
        activity.loadData()
    }
}
