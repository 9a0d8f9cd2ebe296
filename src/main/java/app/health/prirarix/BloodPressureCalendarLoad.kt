/*
 * Loads blood pressure records for a date through the fragment's view model and turns each into a
 * colored mark on the calendar view. On success every record with info becomes a Calendar keyed by
 * its toString() and colored by status, and the whole map goes to setSchemeDate in one call. When
 * calendarOnly is false, the record on the calendar's current day also fills the summary views and
 * updateRecordInfo. A Failure result changes nothing on screen.
 */
package app.health.prirarix

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.time.DateFormatUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.Calendar.Scheme
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success
import app.util.time.DateFormatUtil.parseDate
import java.util.HashMap

// Marks the loaded records in the calendar; unless calendarOnly is set, also shows today's record
suspend fun BloodPressureFragment.bloodPressureCalendarLoad(date: String, calendarOnly: Boolean) {
    val it = this
    val bloodPressureViewModel = it.bloodPressureViewModel
    when (val response = bloodPressureViewModel.getBloodPressureCalendar(date)) {
        is Success -> {
            val binding = mDataBinding
            val map: HashMap<String, Calendar> = HashMap()
            val calendarView = binding.calendarView
            // These hold the values of the record dated on the calendar's current day. If several
            // records share that day, the last one in the list wins; if none does, they stay null
            // and the views show placeholders.
            var label: String? = null
            var sbpNum: String? = null
            var dbpNum: String? = null
            var createdTime: String? = null
            // A null list yields an empty map, and items whose info is null are skipped.
            response.data.list?.forEach { item ->
                item.info?.run {
                    val (year, month, day) = parseDate(to_date)
                    // There are two palettes. With a non-empty status_color, statuses 0 to 6 get
                    // finer colors, and 3 shares the warning color with unknown values. Without
                    // it, they collapse to low, normal (1 and 2) and high (3 to 6). For example,
                    // status 2 gets the mild color in the first case and the normal color in the
                    // second.
                    val color =
                        if (!status_color.isNullOrEmpty())
                            when (status) {
                                0 -> {
                                    ContextCompat.getColor(requireContext(), R.color.color_status_low)
                                }

                                1 -> {
                                    ContextCompat.getColor(
                                        requireContext(), R.color.color_status_normal
                                    )
                                }

                                2 -> {
                                    ContextCompat.getColor(
                                        requireContext(), R.color.color_status_mild
                                    )
                                }

                                3 -> {
                                    ContextCompat.getColor(
                                        requireContext(), R.color.color_warning
                                    )
                                }

                                4, 5, 6 -> {
                                    ContextCompat.getColor(
                                        requireContext(), R.color.color_status_moderate
                                    )
                                }

                                else -> {
                                    ContextCompat.getColor(
                                        requireContext(), R.color.color_warning
                                    )
                                }
                            }
                        else
                            when (status) {
                                0 -> ContextCompat.getColor(
                                    requireContext(), R.color.color_status_low
                                )

                                1, 2 -> ContextCompat.getColor(
                                    requireContext(), R.color.color_status_normal
                                )

                                3, 4, 5, 6 -> ContextCompat.getColor(
                                    requireContext(), R.color.color_bp_high
                                )

                                else -> ContextCompat.getColor(
                                    requireContext(), R.color.color_warning
                                )
                            }
                    val calendarDay = Calendar()
                    calendarDay.year = year
                    calendarDay.month = month
                    calendarDay.day = day
                    calendarDay.schemeColor = color
                    calendarDay.scheme = day.toString()
                    calendarDay.addScheme(Scheme())
                    calendarDay.statusName = status_name
                    calendarDay.sbpNum = sbp_num
                    calendarDay.dbpNum = dbp_num
                    // Records whose Calendar gives the same toString() overwrite earlier ones, so
                    // only the last record per key is marked.
                    map[calendarDay.toString()] = calendarDay
                    // Only the summary needs today's record, so the match is skipped when
                    // calendarOnly is set.
                    if ((!calendarOnly) && year == calendarView.curYear && month == calendarView.curMonth && day == calendarView.curDay) {
                        label = status_name
                        sbpNum = sbp_num
                        dbpNum = dbp_num
                        createdTime = created_time
                    }
                }
            }
            // The full map is handed to the calendar once, after the loop, instead of marking days
            // one at a time.
            calendarView.setSchemeDate(map)
            if (calendarOnly.not()) {
                binding.tvStatusName.text = label ?: "未记录"
                binding.tvSbpNum.text = sbpNum ?: "--"
                binding.tvDbpNum.text = dbpNum ?: "--"
                val recordTime = createdTime
                val time = if (recordTime != null) DateFormatUtil.timeOfDay(recordTime) else "--"
                val view = mDataBinding.layoutRecord.findViewById<TextView>(2131298597)
                view?.text = "记录时间：$time"
                // This is called even when no record matched today, and then it gets empty strings
                // rather than null.
                updateRecordInfo(0, label ?: "", sbpNum ?: "", dbpNum ?: "")
            }
        }

        is Failure -> {

        }
    }
}
