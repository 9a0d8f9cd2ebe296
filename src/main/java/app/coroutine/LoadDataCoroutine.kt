/*
 * Suspend block that asks loadDiscoverPage for the classroom's current page and tab. It then
 * switches to the main thread to show the list, advance the page counter and update the load
 * state.
 */
package app.coroutine

import app.health.prirarix.loadDiscoverPage
import com.ralterix.android.health.ui.activity.KnowledgeClassroomActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads the classroom's current page for the selected tab. */
class LoadDataCoroutine(private val activity: KnowledgeClassroomActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The page, page size and tab are read when the block runs, and the call returns a pair of
        // a nullable list and a load state.
        val (list, state) = loadDiscoverPage(activity.userInfoViewModel.value as UserInfoViewModel, activity.currentPage, activity.pageSize, activity.tabType)
        withContext(Dispatchers.Main) {
            // The page only advances when a list came back, so a failed load retries the same
            // page.
            if (list != null) {
                KnowledgeClassroomActivity.setDiscoverData(activity, list)
                activity.currentPage++
            }
            // The load state is applied whether or not a list arrived.
            KnowledgeClassroomActivity.updateLoadState(activity, state)
        }
    }
}
