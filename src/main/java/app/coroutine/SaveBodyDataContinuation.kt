/*
 * Reads six trimmed body measurements from the form, saves them through the user-info view model
 * and shows a tip with the outcome.
 */
package app.coroutine

import app.dialog2.showTipWithDefaults
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.health.ui.activity.BodyDataActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel

internal suspend fun saveBodyData(activity: BodyDataActivity) {
    val viewModel = activity.viewModelLazy.value as UserInfoViewModel
    // Values are passed as trimmed strings with no checks here, so an empty field is sent as an
    // empty string.
    val height = activity.mDataBinding.etHeight.getText().toString().trim()
    val weight = activity.mDataBinding.etWeight.getText().toString().trim()
    val shoulderWidth = activity.mDataBinding.etShoulderWidth.getText().toString().trim()
    val waist = activity.mDataBinding.etWaist.getText().toString().trim()
    val hip = activity.mDataBinding.etHip.getText().toString().trim()
    val bust = activity.mDataBinding.etBust.getText().toString().trim()
    val apiResult = viewModel.saveBodyData(height, weight, shoulderWidth, waist, hip, bust)
    if (apiResult is ApiResult.Success) {
        // On success a fixed text shows for 1000 ms with BodyDataFinishAction attached. On failure
        // the error message shows with no action and zero duration.
        showTipWithDefaults(activity, "保存成功", 1000L, BodyDataFinishAction(activity, 1), 2)
    } else if (apiResult is ApiResult.Failure) {
        val message = apiResult.error.message.toString()
        showTipWithDefaults(activity, message, 0L, null, 14)
    }
}
