/*
 * Routes clicks on the add-blood-pressure-record screen by the numeric type fixed at construction.
 * Type 1 closes the activity. Types 8, 9 and 10 each run a different load block to completion,
 * cast its result to a list and pass that list to the blood-pressure dialog. Any other type
 * launches a block in the view model's scope and returns without waiting for it.
 */
package app.coroutine

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.time.DialogHelper
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BloodPressureRecordClickHandler(
    val activity: AddBloodPressureRecordActivity,
    val type: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(v: View) {
        when (type) {
            1 -> activity.finish()
            8 -> {
                // runBlocking returns only after the block finishes, so the dialog receives the
                // fully loaded list; a non-List result throws ClassCastException at this cast.
                val statusList = runBlocking(block = BloodPressureLoadBlock(activity, null)) as List<*>
                DialogHelper.showBloodPressureDialog(activity, statusList)
            }
            9 -> {
                val statusList = runBlocking(block = BloodPressureLoadBlock2(activity, null)) as List<*>
                DialogHelper.showBloodPressureDialog(activity, statusList)
            }
            10 -> {
                val statusList = runBlocking(block = BloodPressureLoadBlock3(activity, null)) as List<*>
                DialogHelper.showBloodPressureDialog(activity, statusList)
            }
            else -> {
                // The block runs in viewModelScope, so it is cancelled when that view model is
                // cleared.
                activity.viewModel.value.viewModelScope.launch(block = BloodPressureLaunchBlock(activity, null))
            }
        }
    }
}
