/*
 * Sign-out coroutine. It logs out through the view model, rebuilds a guest session with
 * renewGuest, and runs SettingFinishAction on the main thread.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.SettingActivity
import com.ralterix.android.health.veiwmodel.LoginViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** 退出登录: server sign-out back to a fresh guest, then the refresh event and finish. */
class SettingActionContinuation(private val activity: SettingActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A failed logout leaves the user signed in and the screen open.
        if ((activity.loginViewModel.value as LoginViewModel).logout() !is ApiResult.Success) return
        renewGuest(activity)
        // The finishing action touches the UI, so it runs on Main.
        withContext(Dispatchers.Main) { SettingFinishAction(activity, null).invoke(this, null) }
    }
}
