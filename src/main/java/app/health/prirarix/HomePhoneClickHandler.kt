/*
 * Routes clicks on the home fragment to screens. Each instance keeps one index and, when invoked
 * as a click listener, starts the activity chosen for it. Indices 0 to 2 build explicit intents
 * from the fragment's activity, while 3 and every other value call the record screens' start
 * helpers with -1.
 */
package app.health.prirarix

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity
import com.ralterix.android.health.ui.fragment.HomePhoneFreeFragment

internal class HomePhoneClickHandler(private val fragment: HomePhoneFreeFragment, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)}

    fun onClick(view: View) {
        when (index) {
            0 -> {
                val intent = Intent(fragment.activity, BloodPressureTestNewActivity::class.java)
                fragment.startActivity(intent)
            }
            1 -> {
                val it = Intent(fragment.activity, AddBloodPressureRecordActivity::class.java)
                fragment.startActivity(it)
            }
            2 -> {
                val it = Intent(fragment.activity, AddBloodSugarRecordActivity::class.java)
                fragment.startActivity(it)
            }
            3 -> {
                // The blood-pressure fragment's handler passes 0 to this same helper, whereas this
                // handler passes -1.
                BloodPressureRecordActivity.start(-1, fragment.requireContext())
            }
            else -> {
                // Any index above 3, or below 0, opens the blood-sugar record list.
                BloodSugarRecordActivity.start(-1, fragment.requireContext())
            }
        }
    }
}
