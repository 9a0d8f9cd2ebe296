/*
 * Dispatches clicks on the blood sugar device screen: code 0 closes the activity, 1 starts the
 * activity's scan, and any other code opens GlucometerActivity.
 */
package app.coroutine

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.activity.BloodSugarDeviceActivity
import com.ralterix.android.health.ui.activity.GlucometerActivity
import kotlin.jvm.functions.Function1

internal class BloodSugarDeviceClickListener(
    private val activity: BloodSugarDeviceActivity,
    private val action: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        onClick(p1)
    }

    /**
     * The view argument is never read; only the action code chooses the branch.
     */
    fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> activity.startScan()
            else -> activity.startActivity(Intent(activity, GlucometerActivity::class.java))
        }
    }
}
