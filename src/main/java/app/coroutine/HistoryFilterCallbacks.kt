/*
 * Confirm callbacks for the history page filters and for medicine list item clicks. Each history
 * filter stores its choices in HistoryFragment fields, builds a query map that always asks for
 * page 1 with 10 items, and starts the request in the matching view model's scope. The kind checks
 * are separate ifs, and any other kind does nothing.
 */
package app.coroutine

import androidx.lifecycle.viewModelScope
import app.health.prirarix.exportBloodSugarRecords
import app.health.prirarix.exportBloodPressureRecords
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.android.health.ui.activity.MedicineRecordFragment
import com.ralterix.android.health.ui.fragment.HistoryFragment
import kotlinx.coroutines.launch

/** Three-value callback; kind 1: medicine list item child click (adapter, view, position) sets its reminder; kind 2: the history page's blood sugar filter (time range, statuses, meal kind). */
class WheelConfirmCallback(private val target: Any, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        if (kind == 1) {
            // first is the adapter and third is the clicked position.
            val item = (first as BaseQuickAdapter<*, *>).getItem(third as Int)
            // Kind 0 of MedicineRecordCallback runs the calendar-permission reminder flow for this
            // item.
            MedicineRecordCallback(target as MedicineRecordFragment, 0).invoke(item)
        }
        if (kind == 2) {
            val fragment = target as HistoryFragment
            // first is the time-range index; a negative value means no date range.
            val position = first as Int
            @Suppress("UNCHECKED_CAST")
            val statuses = second as List<String>
            fragment.sugarFilterType = position
            fragment.sugarFilterState = position
            // A copy is stored, so later changes to the list passed in do not affect the
            // fragment's filter.
            fragment.sugarFilterOptions = ArrayList(statuses)
            // third is the meal kind; a negative value keeps isAfterMeal out of the query.
            fragment.sugarFilterRange = third as Int
            fragment.selectedFilterTime = position
            val params = HashMap<String, String>()
            // For example, position 0 adds beginDate and endDate from filterRange(0); position -1
            // adds neither.
            if (position >= 0) {
                val range = fragment.filterRange(position)
                params["beginDate"] = range.first
                params["endDate"] = range.second
            }
            // The status value is the list's toString, so listOf("a", "b") is sent as "[a, b]". An
            // empty list sends no status.
            if (statuses.isNotEmpty()) params["status"] = statuses.toString()
            if (fragment.sugarFilterRange >= 0) params["isAfterMeal"] = fragment.sugarFilterRange.toString()
            // A new filter always restarts the list at the first page.
            params["page"] = "1"
            params["pageSize"] = "10"
            // The query runs in the blood sugar view model's scope.
            fragment.bloodSugarViewModel.viewModelScope.launch { fragment.exportBloodSugarRecords(params) }
        }
    }
}

/** Confirm of a two-value filter; kind 1: the history page's blood pressure filter (time range, statuses). */
class FilterResultCallback(private val target: Any, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        if (kind == 1) {
            val fragment = target as HistoryFragment
            val position = first as Int
            @Suppress("UNCHECKED_CAST")
            val statuses = second as List<String>
            fragment.pressureFilterType = position
            fragment.pressureFilterState = position
            fragment.pressureFilterStatuses = ArrayList(statuses)
            val params = HashMap<String, String>()
            // Same rule as the sugar filter: only a non-negative position adds the date range.
            if (position >= 0) {
                val range = fragment.filterRange(position)
                params["beginDate"] = range.first
                params["endDate"] = range.second
            }
            if (statuses.isNotEmpty()) params["status"] = statuses.toString()
            params["page"] = "1"
            params["pageSize"] = "10"
            // The range position is passed along with the query map.
            fragment.bloodPressureViewModel.viewModelScope.launch { fragment.exportBloodPressureRecords(position, params) }
        }
    }
}
