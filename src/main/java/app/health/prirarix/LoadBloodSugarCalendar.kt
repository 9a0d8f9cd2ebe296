package app.health.prirarix

import apiresult.Failure
import apiresult.Success
import calendar.CalendarDay
import calendar.CalendarDayDot
import com.ralterix.android.health.ui.fragment.HistoryFragment
import app.util.time.DateFormatUtil

import java.util.HashMap

/**
 * Records with null info are skipped, and a null list leaves the map empty.
 */
suspend fun HistoryFragment.loadBloodSugarCalendar(calendarRecordTime: String) {
    when (val result = bloodSugarViewModel.fetchCalendarList(calendarRecordTime)) {
        is Success -> {
            val binding = mDataBinding
            val schemeMap = HashMap<String, CalendarDay>()
            result.data.list?.forEach { item ->
                item.info?.let {
                    val (year, month, day) = DateFormatUtil.parseDate(it.to_date)
                    val color = resolveStatusColor(it.status_color, it.status)
                    val scheme = day.toString()
                    val scheme2 = it.status_name
                    val mmolNum = it.mmol_num
                    // The map is keyed by toString(), so a later record whose key matches replaces
                    // the earlier one.
                    CalendarDay().apply {
                        this.year = year
                        this.month = month
                        this.day = day
                        this.schemeColor = color
                        this.scheme = scheme
                        this.addScheme(CalendarDayDot())
                        this.statusName = scheme2
                        this.mmolNum = mmolNum
                    }.also { schemeMap[it.toString()] = it }
                }
            }

            // The map is passed even when empty, which happens when nothing qualified.
            binding.calendarView.setSchemeDate(schemeMap)
        }

        is Failure<*> -> {

        }
    }

}
