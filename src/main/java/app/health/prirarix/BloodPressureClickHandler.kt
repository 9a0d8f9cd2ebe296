/*
 * Routes clicks in the blood-pressure fragment. Each instance is bound to one index, and invoking
 * it as a (View) -> Unit listener forwards to onClick, which opens a screen chosen by that index.
 */
package app.health.prirarix

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.CalendarBPActivity
import com.ralterix.android.health.ui.fragment.WhctBloodPressureFragment

internal class BloodPressureClickHandler(private val fragment: WhctBloodPressureFragment, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)}

    fun onClick(view: View) {
        when (index) {
            0 -> {
                BloodPressureRecordActivity.start(0, fragment.requireContext())
            }
            1 -> {
                fragment.startActivity(Intent(fragment.requireContext(), CalendarBPActivity::class.java))
            }
            else -> {
                // Every index other than 1, including 0, opens the record screen with argument 0.
                BloodPressureRecordActivity.start(0, fragment.requireContext())
            }
        }
    }
}
