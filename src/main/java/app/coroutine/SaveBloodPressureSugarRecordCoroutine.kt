/*
 * Sends the record fields to the view model. On success, it posts BloodPressureSugarRefreshEvent
 * on the default EventBus so that subscribers can reload, shows the add_success tip for 2000 ms,
 * and passes finish as the tip's callback. On failure, it shows the error message and the screen
 * stays open. SaveBloodPressureSugarRecordCoroutine copies its String map into a HashMap<Any?,
 * Any?> to match this function's parameter type.
 */
package app.coroutine

import app.dialog2.showTip
import app.dialog2.showTipWithDuration
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.AddRecordActivity
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

//------------------------------------------------------------------------------------------
// 【数据回调】: 保存血压/血糖记录，成功后发送刷新事件并提示
//------------------------------------------------------------------------------------------
suspend fun AddRecordActivity.saveBloodPressureSugar(params: HashMap<Any?, Any?>) {
    val mActivity = this
    val result = mActivity.bloodPressureSugarViewModel.addRecord(params)
    when (result) {
        is ApiResult.Success -> {
            // The event is posted before the tip, so other screens can refresh while the tip is
            // still on screen.
            EventBus.getDefault().post(BloodPressureSugarRefreshEvent())
            val text = mActivity.resources.getText(R.string.add_success)
            // finish is handed to showTipWithDuration as a trailing lambda rather than called
            // here, so the call to it is left to that helper.
            showTipWithDuration(mActivity, text, 2000L) { mActivity.finish() }
        }
        is ApiResult.Failure -> {
            showTip(mActivity, result.error.message)
        }
    }
}

/** Saves the combined form's filled fields (see [saveBloodPressureSugar]). */
class SaveBloodPressureSugarRecordCoroutine(
    private val activity: AddRecordActivity,
    private val params: HashMap<String, String>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * HashMap(params) makes a new map, so changes made to params afterwards do not reach the
     * request.
     */
    override suspend fun invoke(scope: CoroutineScope) = activity.saveBloodPressureSugar(HashMap<Any?, Any?>(params))
}
