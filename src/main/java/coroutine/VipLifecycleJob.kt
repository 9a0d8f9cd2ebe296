package coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutine.VipLaunchCoroutine
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** While the VIP screen is started, collects the payment events of its view model. */
class VipLifecycleJob(private val activity: VipBenefitsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            VipLaunchCoroutine(activity, null).invoke(this, null)
        }
    }
}
