/*
 * Routes clicks from the blood pressure fragment's buttons. Action type 0 opens the record list
 * through BloodPressureRecordActivity.start, and every other value opens the add-record screen.
 */
package app.health.prirarix

import android.content.Intent
import android.view.View
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment

class BloodPressureActionListener(val fragment: WhyBloodPressureFragment,val actionType: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when(actionType){
            0->{
                    // The first argument is always 0 here.
                    BloodPressureRecordActivity.start(0,fragment.requireContext())
            }
            else->{
                fragment.startActivity(Intent(fragment.activity, AddBloodPressureRecordActivity::class.java))
            }
        }
    }

}
