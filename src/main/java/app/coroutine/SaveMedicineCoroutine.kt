/*
 * Submits the medicine record map through MedicineRequestBlock on Dispatchers.IO, then reacts to
 * the ApiResult. Success posts a MedicineRecordAddedEvent on the default EventBus and shows a
 * 2-second tip that carries BluetoothStatusCallback(activity, 7). Failure shows the error's
 * message, and any other result is ignored.
 */
package app.coroutine

import org.greenrobot.eventbus.EventBus
import app.callback.BluetoothStatusCallback
import app.dialog2.showTip
import app.dialog2.showTipWithDuration
import com.ralterix.android.health.event.MedicineRefreshEvent as MedicineRecordAddedEvent
import com.ralterix.android.repository.ApiResult
import util.CoroutineUtils
import app.viewmodel.MedicineRequestBlock
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity
import kotlinx.coroutines.Dispatchers
import java.util.HashMap

class SaveMedicineCoroutine(private val activity: AddMedicineRecordActivity, private val map: HashMap<*, *>) {

    suspend operator fun invoke() {

        val viewModel = activity.value.value
        val responseResult = CoroutineUtils.runInContext(MedicineRequestBlock(viewModel, map), Dispatchers.IO)
        when (responseResult) {
            is ApiResult.Success -> {
                // The event is posted before the tip appears, so subscribers can refresh while the
                // tip is still showing.
                EventBus.getDefault().post(MedicineRecordAddedEvent())
                showTipWithDuration(
                    activity,
                    activity.resources.getText(R.string.data_save_success),
                    2000,
                    BluetoothStatusCallback(activity, 7)
                )
            }
            is ApiResult.Failure -> {
                showTip(activity, responseResult.error.message)
            }
            else -> {
            }
        }
    }

}
