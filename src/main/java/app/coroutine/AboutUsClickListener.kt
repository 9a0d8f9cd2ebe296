/*
 * Turns a click on the About Us screen into one of five actions picked by the action code set at
 * construction: code 0 closes the activity, and the other codes open a browser page.
 */
package app.coroutine

import android.view.View
import com.ralterix.android.health.ui.SimpleBrowserActivity
import com.ralterix.android.health.ui.activity.AboutUsActivity
import kotlin.jvm.functions.Function1

internal class AboutUsClickListener(
    private val activity: AboutUsActivity,
    private val action: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(view: View) {
        // Any code other than 0 to 3, negative codes included, falls to the last branch.
        when (action) {
            0 -> activity.finish()
            1 -> SimpleBrowserActivity.launch(activity, activity.userAgreementUrl,"用户协议")
            2 -> SimpleBrowserActivity.launch(activity, activity.privacyPolicyUrl, "隐私协议")
            3 -> SimpleBrowserActivity.launch(activity, activity.personalInfoUrl, "个人信息收集清单")
            else -> SimpleBrowserActivity.launch(activity, activity.thirdPartyShareUrl, "第三方信息共享清单")
        }
    }
}
