/*
 * Fetches blood sugar calendar entries for one date through the fragment's BloodSugarViewModel and
 * marks each returned day on the calendar view. Each entry with non-null info becomes a Calendar
 * carrying a color, a day label, a status name and a reading. These are gathered into a map keyed
 * by the Calendar's string form, and the whole map is handed to the view in a single setSchemeDate
 * call after the loop. A Failure result leaves the calendar untouched.
 */
package app.health.prirarix

import android.graphics.Color
import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success
import app.util.time.DateFormatUtil
import com.ralterix.android.health.ui.fragment.CalendarBSFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse

class CalendarSugarLoader(private val fragment: CalendarBSFragment, private val date: String, private val initialLoad: Boolean) {

    suspend fun load() {
        // The fragment's lazy view model must resolve to a BloodSugarViewModel, or this cast
        // throws.
        when (val result =  (fragment.viewModelLazy.value as BloodSugarViewModel).getBloodSugarCalendar(date)) {
            is Success -> {
                val binding = fragment.mDataBinding
                // Because keys come from Calendar.toString(), an entry whose Calendar string
                // matches an earlier one replaces it in the map.
                val map = HashMap<String, com.haibin.calendarview.Calendar>()
                val list = (result.data as BloodSugarCalendarResponse).list
                val calendarView = binding.calendarView
                if (list != null) {
                    for (infoBean in list) {
                        val info = infoBean.info
                        if (info != null) {
                            // parseDate yields a Triple whose parts are cast to Int, so a
                            // component of any other type throws ClassCastException.
                            val parts = DateFormatUtil.parseDate(info.to_date)
                            val year = parts.first as Int
                            val month = parts.second as Int
                            val day = parts.third as Int
                            info.status_color
                            // Status 0 and 1 share the first color, 2 gets the second, and every
                            // other value, such as 3 or -1, falls to the else branch and gets the
                            // third.
                            val color = when (info.status) {
                                0, 1 -> Color.parseColor("#335DFF")
                                2 -> Color.parseColor("#00B174")
                                else -> Color.parseColor("#FF2B5E")
                            }
                            // The day of the month becomes the scheme text, so an entry dated the
                            // 5th is labeled "5".
                            val text = day.toString()
                            val status_name = info.status_name
                            val mmol_num = info.mmol_num
                            val calendar = com.haibin.calendarview.Calendar()
                            calendar.year = year
                            calendar.month = month
                            calendar.day = day
                            calendar.schemeColor = color
                            calendar.scheme = text
                            calendar.addScheme(com.haibin.calendarview.Calendar.Scheme())
                            calendar.statusName = status_name
                            calendar.mmolNum = mmol_num
                            map[calendar.toString()] = calendar
                            if (!initialLoad && (year == calendarView.curYear && month == calendarView.curMonth && day == calendarView.curDay)) {
                                info.status_name
                                info.mmol_num
                            }
                        }
                    }
                }
                // This runs even when list is null, in which case the view receives an empty map.
                calendarView.setSchemeDate(map)
            }

            is Failure -> {

            }

        }
    }
}
