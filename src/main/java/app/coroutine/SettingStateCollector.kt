/*
 * Keeps the user-data collection of the settings screen running only while the activity is
 * resumed.
 */
package app.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.health.ui.activity.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SettingStateCollector(
    val activity: SettingActivity, completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // repeatOnLifecycle starts the block each time the activity reaches RESUMED and cancels it
        // when the activity leaves that state. It suspends until the activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED, SettingUserDataContinuation(activity, null))
    }
}
