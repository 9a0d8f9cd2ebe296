/*
 * Saves the entered systolic and diastolic values as a new blood-pressure record. On success it
 * posts a refresh event, shows a confirmation for 2000 ms and then finishes the activity. On
 * failure it shows the error message and the screen stays open.
 */
package app.coroutine

import app.dialog2.showTip
import app.dialog2.showTipWithDuration
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import org.greenrobot.eventbus.EventBus

internal suspend fun saveBpRecord(activity: AddBloodPressureRecordActivity) {
    val viewModel = activity.viewModelLazy.value as BloodPressureViewModel
    val systolic = activity.systolicValue.toString()
    val diastolic = activity.diastolicValue.toString()
    // Both values are sent as their string forms, with null as the third argument.
    val apiResult = viewModel.addBloodPressureRecord(systolic, diastolic, null)
    if (apiResult is ApiResult.Success) {
        // The event is posted first, so subscribers learn of the new record before the screen
        // closes.
        EventBus.getDefault().post(BloodPressureSugarRefreshEvent())
        val text = activity.resources.getText(R.string.text_record_add)
        showTipWithDuration(activity, text, 2000L) {
            activity.finish()
        }
    } else if (apiResult is ApiResult.Failure) {
        val message = apiResult.error.message
        showTip(activity, message)
    }
}
