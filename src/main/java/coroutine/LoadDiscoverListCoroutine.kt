/*
 * Fetches one discover page through loadDiscoverPage, then applies the list and its load state on
 * the main thread.
 */
package coroutine

import app.health.prirarix.loadDiscoverPage
import com.ralterix.android.health.ui.activity.DiscoverListActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads the discover list screen's current page. */
class LoadDiscoverListCoroutine(private val activity: DiscoverListActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The view model must be a UserInfoViewModel, or the cast throws.
        val (list, state) = loadDiscoverPage(activity.userViewModel.value as UserInfoViewModel, activity.page, activity.pageSize, null)
        withContext(Dispatchers.Main) {
            if (list != null) {
                DiscoverListActivity.showList(activity, list)
                // The page advances only when a list arrived, so a failure retries the same page.
                activity.page++
            }
            DiscoverListActivity.handleLoadState(activity, state)
        }
    }
}
