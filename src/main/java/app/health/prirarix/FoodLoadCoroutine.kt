/*
 * Fetches one page of foods with the given params through the fragment's second view model. On the
 * main dispatcher it then fills the adapter and hands a load-more state to the fragment.
 */
package app.health.prirarix

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.android.health.ui.fragment.FoodFragment
import com.ralterix.android.health.veiwmodel.FoodViewModel
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.network.api.model.FoodListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads one page of foods of the fragment's category: the first page replaces the list, later pages append. */
class FoodLoadCoroutine(
    private val fragment: FoodFragment,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.`viewModel2$delegate`.value as FoodViewModel).getFoodList(params)
        withContext(Dispatchers.Main) {
            val state = if (result is ApiResult.Success) {
                val list = result.data.list
                val adapter = fragment.adapter as BaseQuickAdapter<FoodListBean, *>
                // Page 1 replaces the adapter's data and any later page appends; the page number
                // advances only after a successful load.
                if (fragment.page == 1) adapter.setList(list) else adapter.addData(list)
                fragment.page++
                if (list.size < fragment.pageSize) "loadMoreEnd" else "loadMoreComplete"
            } else "loadMoreFail"
            FoodFragment.handleLoadState(fragment, state)
        }
    }
}
