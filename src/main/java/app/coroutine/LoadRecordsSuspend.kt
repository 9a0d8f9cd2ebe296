/*
 * Suspend block that fetches one page of medicine records with the caller's query map, then
 * switches to the main thread to update the list and its load-more footer.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.MedicineRecordFragment
import com.ralterix.android.health.veiwmodel.MedicineViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads one page of medicine records into the list, then completes load-more, or ends it after a short page. */
class LoadRecordsSuspend(
    private val fragment: MedicineRecordFragment,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs on the caller's dispatcher; only the UI work below moves to Main.
        val result = (fragment.viewModel.value as MedicineViewModel).getMedicineList(params)
        withContext(Dispatchers.Main) {
            val loadMore = fragment.mAdapter.loadMoreModule
            // With pageSize 10, a page of 7 items ends load-more, while 10 items leaves it ready
            // for the next page.
            if (result is ApiResult.Success) {
                MedicineRecordFragment.showRecords(fragment, ArrayList(result.data.list))
                // The page advances only on success, so after a failure the next load-more asks
                // for the same page.
                fragment.page++
                if (result.data.list.size < fragment.pageSize) loadMore.loadMoreEnd() else loadMore.loadMoreComplete()
            } else loadMore.loadMoreFail()
            // The refresh indicator stops after both success and failure.
            MedicineRecordFragment.stopRefreshing(fragment)
        }
    }
}
