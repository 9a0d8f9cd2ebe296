package app.action

import android.app.Activity

/** Login prompt cancelled: closes what the caller showed. */
class ActivityDismissAction(private val kind: Int, private val activity: Activity, private val dismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (!activity.isFinishing) dismiss()
    }
}
