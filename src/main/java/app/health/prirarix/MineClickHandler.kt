/*
 * Runs one action on a MineFragment for a click, chosen by a fixed clickId, in the same
 * single-handler pattern as the blood sugar handler. Most ids open a screen or a browser page. Ids
 * 17 and 20 first check requireLogin and open their screen only when it returns false. Any id not
 * listed, 15 and 22 among them, falls to else and opens the third-party sharing list.
 */
package app.health.prirarix

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.SimpleBrowserActivity
import com.ralterix.android.health.ui.activity.AboutUsActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.ContactServiceActivity
import com.ralterix.android.health.ui.activity.FeedBackActivity
import com.ralterix.android.health.ui.activity.SettingActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.MineFragment

class MineClickHandler(val fragment: MineFragment, val clickId: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }

    fun onClick(view: View) {
        when (clickId) {
            // Id 14 calls requireLogin only for its side effect and ignores its result.
            14 -> fragment.requireLogin()
            16 -> return fragment.startActivity(Intent(fragment.activity, ContactServiceActivity::class.java))
            17 -> {
                val intent = Intent(fragment.activity, SettingActivity::class.java)
                // The intent is built before the check, so when requireLogin returns true it is
                // simply dropped and no screen opens.
                return if (!fragment.requireLogin()) {
                    fragment.startActivity(intent)
                } else {
                    return
                }
            }
            18 -> return fragment.startActivity(Intent(fragment.activity, FeedBackActivity::class.java))
            19 -> return fragment.startActivity(Intent(fragment.activity, AboutUsActivity::class.java))
            20 -> {
                val intent = Intent(fragment.activity, VipBenefitsActivity::class.java)
                return if (!fragment.requireLogin()) {
                    fragment.startActivity(intent)
                } else {
                    return
                }
            }
            // Passes -1 as the type, whereas id 23 starts BloodSugarRecordActivity with a plain
            // intent that carries no type.
            21 -> BloodPressureRecordActivity.launch(-1, fragment.requireContext())
            23 -> return fragment.startActivity(Intent(fragment.activity, BloodSugarRecordActivity::class.java))
            // The titles are the page headings in Chinese: the personal information collection
            // list here, and the third-party information sharing list in else.
            24 -> SimpleBrowserActivity.open(fragment.requireContext(), fragment.personalInfoUrl, "个人信息收集清单")
            else -> SimpleBrowserActivity.open(fragment.requireContext(), fragment.thirdPartySharingUrl, "第三方信息共享清单")

        }
    }
}
