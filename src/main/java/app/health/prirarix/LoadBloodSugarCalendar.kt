/*
 * Fetches the blood sugar calendar for one record time and marks the returned days on the
 * fragment's calendarView. Each item that has info becomes a Calendar holding its date, status
 * colour, day text, status name and mmol value. The whole map then replaces the view's scheme
 * dates. A Failure leaves the calendar as it was.
 */
package app.health.prirarix

import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.Calendar.Scheme
import com.ralterix.android.health.ui.fragment.HistoryFragment
import app.util.time.DateFormatUtil

import java.util.HashMap

suspend fun HistoryFragment.loadBloodSugarCalendar(calendarRecordTime: String) {
    when (val result = bloodSugarViewModel.fetchCalendarList(calendarRecordTime)) {
        is Success -> {
            val binding = mDataBinding
            val schemeMap = HashMap<String, Calendar>()
            // A null list, or an item with null info, is skipped. Items whose Calendars give the
            // same toString() overwrite earlier ones in the map.
            result.data.list?.forEach { item ->
                item.info?.let {
                    val (year, month, day) = DateFormatUtil.parseDate(it.to_date)
                    val color = resolveStatusColor(it.status_color, it.status)
                    // scheme holds the day of the month as text; for example, day 7 gives "7".
                    val scheme = day.toString()
                    val statusName = it.status_name
                    val mmolNum = it.mmol_num
                    Calendar().apply {
                        this.year = year
                        this.month = month
                        this.day = day
                        this.schemeColor = color
                        this.scheme = scheme
                        this.addScheme(Scheme())
                        this.statusName = statusName
                        this.mmolNum = mmolNum
                    }.also { schemeMap[it.toString()] = it }
                }
            }

            binding.calendarView.setSchemeDate(schemeMap)
        }

        is Failure<*> -> {

        }
    }

}
