/*
 * Suspend block that collects the user info the store emits and shows each value through
 * MineUserInfoSuspend on the main thread.
 */
package app.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.health.ui.activity.MineActivity
import app.store.BloodPressureStatusStore2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** While the mine screen is resumed, shows every user info the store emits. */
class MineDataLoader(private val activity: MineActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection starts each time the screen resumes and is cancelled when it pauses.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            (activity.userDataStore.value as BloodPressureStatusStore2).userInfoFlow().collectLatest { info ->
                withContext(Dispatchers.Main) { MineUserInfoSuspend(info, activity, null).invoke(this, null) }
            }
        }
    }
}
