/*
 * Fetches one discover page through the user-info view model and reports the list along with a
 * load-more state. The coroutine then stores the data, advances the page and passes on the state,
 * all on the main dispatcher.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.DiscoverFragment
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.network.api.model.DiscoverBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** One page of the discover feed: the articles (null on failure) and the load-more state. */
suspend fun loadDiscoverPage(viewModel: UserInfoViewModel, page: Int, pageSize: Int, type: Int?): Pair<ArrayList<DiscoverBean>?, String> {
    val params = hashMapOf<String, Any>("page" to page, "pageSize" to pageSize)
    // type is added only when given, so a null type leaves the key out of the request.
    if (type != null) params["type"] = type
    val result = viewModel.getDiscoverList(params)
    if (result !is ApiResult.Success) return Pair(null, "loadMoreFail")
    val list = ArrayList(result.data.list)
    // A short page ends paging: with pageSize 10, 7 items give loadMoreEnd and 10 give
    // loadMoreComplete.
    return Pair(list, if (list.size < pageSize) "loadMoreEnd" else "loadMoreComplete")
}

/** Loads the fragment's current page of the discover feed. */
class DiscoverLoadCoroutine(private val fragment: DiscoverFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = fragment.page
        val (list, state) = loadDiscoverPage(fragment.`viewModel$delegate`.value as UserInfoViewModel, page, fragment.pageSize, null)
        withContext(Dispatchers.Main) {
            if (list != null) {
                // The page is set back to the fetched number before setData and then one past it,
                // so page 3 becomes 4; on failure the page field is left as it was.
                fragment.page = page
                DiscoverFragment.setData(fragment, list)
                fragment.page = page + 1
            }
            DiscoverFragment.handleLoadState(fragment, state)
        }
    }
}
