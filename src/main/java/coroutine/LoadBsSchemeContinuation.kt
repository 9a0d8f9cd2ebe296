/*
 * Suspend lambdas for the blood sugar calendar screen. One marks a month's readings on the
 * calendar and resets the list to page 1, and the other loads the next page. Both work through the
 * activity's month and paging fields, and the extra constructor arguments are unused.
 */
package coroutine

import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import prirarix.sugarCalendarSchemes
import kotlin.coroutines.Continuation

/** Marks a month's blood sugar readings on the BS calendar, then lists that month's readings from page 1. */
class LoadBsSchemeContinuation(
    private val activity: CalendarBSActivity,
    private val month: String,
    @Suppress("UNUSED_PARAMETER") hideToday: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = activity.viewModel.value.getBloodSugarCalendar(month)
        // On failure the calendar keeps its previous marks, but the list below is still reloaded.
        if (result is ApiResult.Success) {
            val map = sugarCalendarSchemes(result.data.list)
            activity.binding.calendarView.setSchemeDate(map)
        }
        // Month and page are set before loadData runs.
        activity.month = month
        activity.page = 1
        activity.loadData()
    }
}

/** Next page of the shown month's blood sugar readings on the BS calendar screen. */
class LoadMoreBsContinuation(
    private val activity: CalendarBSActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val month = activity.month ?: return
        val range = BloodPressureFragment.monthRange(month)
        val params = hashMapOf(
            "beginDate" to range[0], "endDate" to range[1],
            "page" to activity.pageIndex.toString(), "pageSize" to activity.pageSize.toString()
        )
        val module = activity.adapter.loadMoreModule
        val result = activity.viewModel.value.fetchBloodSugarList(params)
        if (result is ApiResult.Success) {
            if (activity.pageIndex == 1) activity.adapter.setList(result.data.list) else activity.adapter.addData(result.data.list)
            // Example with pageSize 10 and total 25: page 2 checks 25 > 20 and stays open, and
            // page 3 checks 25 > 30 and ends.
            if (result.data.total > activity.pageSize * activity.pageIndex) module.loadMoreComplete() else module.loadMoreEnd(false)
            // Advanced only on success, so a failed page is retried with the same index.
            activity.pageIndex++
        } else {
            module.loadMoreFail()
        }
    }
}
