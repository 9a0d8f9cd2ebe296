/*
 * Runs a settings confirmation action: type 3 logs out on the calling thread, and any other type
 * starts SettingActionContinuation in a new scope on the IO dispatcher.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingAction(
    val activity: SettingActivity,
    val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            3 -> activity.logout()
            else -> {
                // This scope is not tied to the activity's lifecycle, so the launched block keeps
                // running after the activity is destroyed.
                CoroutineScope(Dispatchers.IO).launch(block = SettingActionContinuation(activity, null))
            }
        }
    }
}
