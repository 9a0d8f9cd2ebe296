/*
 * Collects the user info flow and runs KsBloodSugarVipCheck on the main dispatcher for each user
 * it emits. collectLatest cancels an unfinished check when a newer user arrives, and the function
 * stays suspended while the flow is active.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.KSBloodSugarFragment
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

suspend fun UserInfoFlowCoroutine(fragment: KSBloodSugarFragment) {
    val userStore = (fragment.userStore.value as UserDataStoreImpl)
    userStore.userInfoFlow().collectLatest{
            user->
        withContext(Dispatchers.Main) {
            KsBloodSugarVipCheck(user, fragment, null).invoke(this, null)
        }
    }
}
