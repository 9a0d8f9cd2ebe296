package app.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.android.health.ui.activity.SettingActivity

class SettingStateCollector(
    val activity: SettingActivity, completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = collect()

    suspend fun collect() {
        // Reruns the continuation on each resume and cancels it on pause; returns only once the
        // activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED, SettingUserDataContinuation(activity, null))
    }
}
