/*
 * Keeps the settings screen in step with the stored user info by collecting the user data store's
 * userInfoFlow and binding each value to the activity on the main thread.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.SettingActivity
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

private suspend fun settingUserDataContinuation(
    activity: SettingActivity,
) {
    (activity.getUserDataStore().value as UserDataStoreImpl).userInfoFlow().collectLatest { userInfo ->
        withContext(Dispatchers.Main) {
            // With collectLatest, a new value cancels a binding that is still running.
            SettingActivity.bindUserInfo(activity, userInfo)
        }
    }
}

class SettingUserDataContinuation(private val activity: SettingActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = settingUserDataContinuation(activity)
}
