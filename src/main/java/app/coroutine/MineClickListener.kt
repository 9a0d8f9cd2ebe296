/*
 * Routes clicks on the Mine screen by action code. Codes 1, 3 and 6 call
 * MineActivity.redirectIfNotLoggedIn. For 3 and 6 the target screen opens only when that call
 * returns false, and for 1 the call is all that happens. The other codes start their screens
 * directly, and any code above 8 or below 0 opens the blood oxygen records.
 */
package app.coroutine

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.activity.AboutUsActivity
import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.ContactServiceActivity
import com.ralterix.android.health.ui.activity.FeedBackActivity
import com.ralterix.android.health.ui.activity.MineActivity
import com.ralterix.android.health.ui.activity.SettingActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import kotlin.jvm.functions.Function1

internal class MineClickListener(
    private val activity: MineActivity,
    private val action: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> MineActivity.redirectIfNotLoggedIn(activity)
            2 -> activity.startActivity(Intent(activity, ContactServiceActivity::class.java))
            // A true result from redirectIfNotLoggedIn skips the settings screen; branch 6 guards
            // VIP benefits the same way.
            3 -> if (!MineActivity.redirectIfNotLoggedIn(activity)) {
                activity.startActivity(Intent(activity, SettingActivity::class.java))
            }

            4 -> activity.startActivity(Intent(activity, FeedBackActivity::class.java))
            5 -> activity.startActivity(Intent(activity, AboutUsActivity::class.java))
            6 -> if (!MineActivity.redirectIfNotLoggedIn(activity)) {
                activity.startActivity(Intent(activity, VipBenefitsActivity::class.java))
            }

            // Blood pressure records open through the activity's start helper with -1 as the first
            // argument, unlike the Intent-based branches.
            7 -> BloodPressureRecordActivity.start(-1, activity)
            8 -> activity.startActivity(Intent(activity, BloodSugarRecordActivity::class.java))
            else -> activity.startActivity(Intent(activity, BloodOxygenRecordActivity::class.java))
        }
    }
}
