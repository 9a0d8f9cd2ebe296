/*
 * A chain never picks this step; shown directly, it proceeds unless the activity is finishing.
 */
package dialog

import android.app.Activity

class ActivityStep(private val activity: Activity) : DialogStep {
    override fun shouldShow() = false

    override fun show(chain: DialogChain) {
        if (!activity.isFinishing) chain.proceed()
    }
}
