/*
 * Receives the filter dialog's chosen date, status list and meal flag, stores them in the
 * activity's filter fields and reloads the records.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity

class BloodSugarFilterCallback(
    val activity: BloodSugarRecordActivity,
    val type: Int
) : (Int, List<Int>, Int) -> Unit {

    override fun invoke(p1: Int, p2: List<Int>, p3: Int) {
        // The callback supplies (date, statuses, meal), so the second and third arguments are
        // swapped to match applyFilter's order.
        applyFilter(p1, p3, p2)
    }

    fun applyFilter(dateChoose: Int, isAfterMeal: Int, statusFilter: List<Int>) {
        activity.dateChoose = dateChoose
        activity.statusFilter = statusFilter.map { it.toString() }
        activity.isAfterMeal = isAfterMeal
        // The page is reset before loadRecords so the new filter is loaded starting from page 1.
        activity.page = 1
        activity.loadRecords()
    }
}
