/*
 * Requests the next page of blood sugar records with the given parameters. It reports the
 * load-more state to the fragment, appends the records and advances `pageNumber` on success.
 */
package app.health.prirarix

import com.ralterix.android.repository.ApiResult.Success
import com.ralterix.android.health.ui.fragment.BloodSugarRecordFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.network.api.model.BloodSugarResponse

suspend fun loadMoreBloodSugarRecords(
    fragment: BloodSugarRecordFragment,
    params: HashMap<String, Any>
) {
    val result = (fragment.viewModel.value as BloodSugarViewModel).loadBloodSugarRecords(params)
    if (result is Success) {
        // The check uses `pageNumber` before the increment below. For example, with total 45 and
        // page size 20, page number 2 compares 45 > 40 and reports complete, while page number 3
        // compares 45 > 60 and reports end.
        if ((result.data as BloodSugarResponse).total > fragment.pageSize * fragment.pageNumber) {
            fragment.updateLoadMoreState("loadMoreComplete")
        } else {
            fragment.updateLoadMoreState("loadMoreEnd")
        }
        fragment.addRecords((result.data as BloodSugarResponse).list.toMutableList())
        fragment.pageNumber++
    } else {
        // On failure the page number is not advanced, so a retry repeats the same page. An empty
        // list is still handed to `addRecords`.
        fragment.updateLoadMoreState("loadMoreFail")
        fragment.addRecords(mutableListOf())
    }
}
