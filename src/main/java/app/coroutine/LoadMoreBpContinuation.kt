/*
 * Loads the next page of blood-pressure records with the caller's parameters and appends them to
 * the activity's list. It also tells the list whether more pages remain.
 */
package app.coroutine

import com.ralterix.android.repository.ApiResult
import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.repository.network.api.model.BloodPressureResponse

internal class LoadMoreBpContinuation(
    private val activity: CalendarBPActivity,
    private val params: HashMap<String, Any>
) {

    suspend fun loadMore() {
        val viewModel = activity.viewModelLazy.value as BloodPressureViewModel
        val apiResult = viewModel.getRecordList(params)
        if (apiResult is ApiResult.Success) {
            val data = apiResult.data as BloodPressureResponse
            // More pages remain while total exceeds pageSize times pageIndex. For example, total
            // 25, size 10 and index 2 give 25 > 20, so loading stays open.
            if (data.total > activity.pageSize * activity.pageIndex) {
                CalendarBPActivity.updateLoadMore(activity, "loadMoreComplete")
            } else {
                CalendarBPActivity.updateLoadMore(activity, "loadMoreEnd")
            }
            CalendarBPActivity.appendRecords(activity, data.list.toMutableList())
            // pageIndex advances only after a successful load.
            activity.pageIndex++
        } else {
            // On failure an empty list is still appended and pageIndex keeps its value.
            CalendarBPActivity.updateLoadMore(activity, "loadMoreFail")
            CalendarBPActivity.appendRecords(activity, ArrayList())
        }
    }
}
