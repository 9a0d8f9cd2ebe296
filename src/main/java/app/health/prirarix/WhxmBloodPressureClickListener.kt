/*
 * Dispatches clicks from WhxmBloodPressureFragment by clickType. A value of 0 loads the blood
 * pressure list and shows it in a dialog, and 1 opens the add-record screen. Any other value opens
 * the blood pressure test screen.
 */
package app.health.prirarix

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity
import com.ralterix.android.health.ui.fragment.WhxmBloodPressureFragment
import kotlinx.coroutines.runBlocking
import app.util.time.DialogHelper

/** WhxmBloodPressureFragment 中入口按钮的点击回调，clickType 区分按钮 */
class WhxmBloodPressureClickListener(
    private val fragment: WhxmBloodPressureFragment,
    private val clickType: Int,
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        when (clickType) {
            0 -> {
                val context = fragment.requireContext()
                // runBlocking holds the calling thread until BloodPressureListLoader completes,
                // and its return value goes straight into the dialog.
                DialogHelper.showBloodPressureDialog(context, runBlocking(block = BloodPressureListLoader(fragment)))
            }
            1 -> fragment.startActivity(Intent(fragment.activity, AddBloodPressureRecordActivity::class.java))
            else -> fragment.startActivity(Intent(fragment.activity, BloodPressureTestNewActivity::class.java))
        }
    }
}
