/*
 * Fetches a month of blood-sugar calendar data and marks each reading's day, coloured by status,
 * on the fragment's calendar. Unless only the calendar is wanted, it also requests the first ten
 * records of that month for the selected meal type and shows them as text lines. Both steps run on
 * the caller's dispatcher.
 */
package prirarix

import android.graphics.Color
import com.haibin.calendarview.Calendar
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.health.ui.fragment.BloodSugarFragment
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Marks a month's blood sugar readings on the page's calendar and lists the selected meal time's readings. */
class LoadBloodSugarContinuation(
    private val fragment: BloodSugarFragment,
    private val month: String,
    private val calendarOnly: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The month is stored before fetching, so the fragment holds it even when both requests
        // fail.
        fragment.month = month
        val vm = fragment.viewModel.value
        val result = vm.getBloodSugarCalendar(month)
        if (result is ApiResult.Success) {
            val map = sugarCalendarSchemes(result.data.list)
            fragment.calendar().setSchemeDate(map)
        }
        // A calendar fetch failure does not stop the record list from loading below.
        if (calendarOnly) return
        val (begin, end) = BloodPressureFragment.monthRange(month)
        val params = hashMapOf(
            "beginDate" to begin, "endDate" to end,
            "isAfterMeal" to (if (fragment.selectedType == 1) "1" else "0"), "page" to "1", "pageSize" to "10"
        )
        val list = vm.fetchBloodSugarList(params)
        if (list is ApiResult.Success) {
            // Each record becomes "created_time  mmol_num mmol/L  status_name", one per line. An
            // empty list shows an empty string.
            fragment.showRecords(list.data.list.joinToString("\n") { "${it.created_time}  ${it.mmol_num} mmol/L  ${it.status_name}" })
        }
    }
}

/** The calendar days of a month's blood sugar readings, coloured by their level. */
fun sugarCalendarSchemes(items: List<BloodSugarCalendarResponse.Item>?): HashMap<String, Calendar> {
    // Entries without info are skipped, and a later entry on the same day replaces an earlier one.
    val map = HashMap<String, Calendar>()
    items?.forEach { item ->
        val info = item.info ?: return@forEach
        val day = dayScheme(info.to_date, info.status, info.status_name, when (info.status) {
            // Statuses 0 and 1 share one colour and 2 has its own. Every other value, negatives
            // included, is red-pink; status_color is not consulted.
            0, 1 -> Color.parseColor("#335DFF")
            2 -> Color.parseColor("#00B174")
            else -> Color.parseColor("#FF2B5E")
        })
        day.mmolNum = info.mmol_num
        map[day.toString()] = day
    }
    return map
}
