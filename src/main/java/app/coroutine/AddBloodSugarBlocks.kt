/*
 * Suspend helpers for the add-blood-sugar screen. Three of them load option lists for its pickers,
 * and saveBloodSugarRecord sends the filled-in form through the view model and reacts to the
 * result.
 */
package app.coroutine

import app.dialog2.showTip
import app.dialog2.showTipWithDuration
import com.ralterix.android.health.R
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import org.greenrobot.eventbus.EventBus

/**
 * A result that is not a List throws ClassCastException here rather than returning an empty list.
 */
internal suspend fun fetchMeasureTimeOptions(activity: AddBloodSugarRecordActivity): List<*> =
    fetchBloodSugarStatus(activity) as List<*>

internal suspend fun fetchMealOptions(activity: AddBloodSugarRecordActivity): List<*> =
    loadBloodSugarStatus(activity) as List<*>

/**
 * Reads the level list straight from the screen's status store.
 */
internal suspend fun fetchSugarLevelOptions(activity: AddBloodSugarRecordActivity): List<*> =
    (AddBloodSugarRecordActivity.getStatusStore(activity) as BloodPressureSuagrStatusStoreImpl).getBloodSugarStatus()

/** Saves the picked value with the measure time, meal state and type; refresh event, tip, close. */
internal suspend fun saveBloodSugarRecord(activity: AddBloodSugarRecordActivity) {
    val viewModel = activity.viewModelLazy.value as BloodSugarViewModel
    // Argument order: value, selected tab as a string, measure time, selected type as a string.
    val result = viewModel.addBloodSugarRecord(
        activity.sugarValue(), activity.selectedTab.toString(), activity.measureTime(), activity.selectedType.toString()
    )
    // On success, the refresh event lets other screens reload their records. Then the tip shows
    // for 2000 ms and closes the screen when it ends.
    if (result is ApiResult.Success) {
        EventBus.getDefault().post(BloodPressureSugarRefreshEvent())
        showTipWithDuration(activity, activity.resources.getText(R.string.text_record_add), 2000L) { activity.finish() }
    } else if (result is ApiResult.Failure) {
        // On failure, the screen stays open with the server's message. A result that is neither
        // Success nor Failure does nothing.
        showTip(activity, result.error.message)
    }
}
