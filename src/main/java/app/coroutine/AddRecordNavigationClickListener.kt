/*
 * Routes a tap on the add-record screen to the next screen, chosen by the mode fixed when the
 * listener is built. Because the class implements (View) -> Unit, an instance can be passed
 * wherever a click lambda is expected. Mode 0 opens the type picker through its start helper with
 * false. Modes 1 and 2 both open the blood pressure entry screen, and any other mode opens the
 * blood sugar entry screen.
 */
package app.coroutine

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.AddRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureSugarTypeActivity

//------------------------------------------------------------------------------------------
// AddRecordActivity 中的点击事件：按 mode 跳转到对应页面
//------------------------------------------------------------------------------------------
class AddRecordNavigationClickListener(
    val mActivity: AddRecordActivity,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                BloodPressureSugarTypeActivity.start(mActivity, false)
            }
            1 -> {
                val i = Intent(mActivity, AddBloodPressureRecordActivity::class.java)
                mActivity.startActivity(i)
            }
            2 -> {
                // Mode 2 builds the same intent as mode 1, so both modes land on the blood
                // pressure entry screen.
                val j = Intent(mActivity, AddBloodPressureRecordActivity::class.java)
                mActivity.startActivity(j)
            }
            else -> {
                // Every mode not matched above, including negative values, opens the blood sugar
                // entry screen.
                val k = Intent(mActivity, AddBloodSugarRecordActivity::class.java)
                mActivity.startActivity(k)
            }
        }
    }
}
