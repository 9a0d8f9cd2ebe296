package app.result

import android.app.Activity

/** Login screen returned: closes what the caller showed, whatever the result code. */
class ActivityDismissCallback(private val kind: Int, private val activity: Activity, private val dismiss: () -> Unit) : (Any?) -> Unit {
    override fun invoke(resultCode: Any?) {
        if (!activity.isFinishing) dismiss()
    }
}
