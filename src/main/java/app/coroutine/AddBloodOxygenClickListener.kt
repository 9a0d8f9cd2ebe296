/*
 * Handles two click actions on the add-blood-oxygen-record screen. Code 0 reads the blood-oxygen
 * options from the status store and shows a picker dialog. Any other code submits the record in
 * the view model's scope. On success it posts a RecordSubmittedEvent on the EventBus and shows a
 * tip for 2,000 ms. On failure it shows the error message, and any other result is ignored.
 */
package app.coroutine

import android.view.View
import androidx.lifecycle.viewModelScope
import app.dialog2.showTip
import app.dialog2.showTipWithDuration
import com.ralterix.android.health.event.RecordSubmittedEvent
import com.ralterix.android.repository.ApiResult
import app.util.time.DialogHelper
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus

internal class AddBloodOxygenClickListener(
    private val activity: AddBloodOxygenRecordActivity,
    private val action: Int,
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(view: View) {
        when (action) {
            0 -> {
                // runBlocking waits on the calling thread for the suspend store read, so the
                // options are ready before the dialog is built on the next line.
                val options = runBlocking {
                    (activity.getStatusStore().value as BloodPressureSuagrStatusStoreImpl).getBloodOxygenStatus()
                }
                DialogHelper.showBloodOxygenDialog(activity, options)
            }

            else -> {
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared, not when this listener goes away.
                activity.getVModel().value.viewModelScope.launch {
                    when (val result =
                            activity.getVModel().value.submitRecord(activity.recordId.toString())) {
                        is ApiResult.Success -> {
                            EventBus.getDefault().post(RecordSubmittedEvent())
                            showTipWithDuration(activity,
                            activity.resources.getText(R.string.submission_successful),
                            2_000L,
                            activity::submissionStatusLiveData)
                        }

                        is ApiResult.Failure -> {
                            showTip(activity, result.error.message)
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

}
