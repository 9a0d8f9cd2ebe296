package app.coroutine

import com.ralterix.android.health.ui.activity.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** Waits until the stored account is a logged-in user, then closes the login screen. */
class LoginNestedSuspend(private val activity: LoginActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = activity.getUserDataStore()
        store.userInfoFlow().first { it != null && store.isGuest() == false }
        activity.finish()
    }
}
