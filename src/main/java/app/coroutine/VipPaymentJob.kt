/*
 * Buys the plan ticked in the activity's adapter. It creates an order through the activity's view
 * model, and on Failure it shows the error message, or tipText if there is none, on the main
 * dispatcher and stops. For channel "2" it runs the payment step on the IO dispatcher, and then it
 * hands the order to the pay-result coroutine.
 */
package app.coroutine

import app.dialog2.TipDialogKt
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Orders the selected plan, pays it (Alipay for channel "2"), then hands the order to the view model's pay-result check. */
class VipPaymentJob(
    private val activity: VipBenefitsActivity,
    private val tipText: String,
    private val payChannel: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no plan ticked, no order is made; if several are ticked, the first one wins.
        val plan = activity.adapter.data.firstOrNull { it.isSelect } ?: return
        val order = activity.getViewModel().createOrder(plan, payChannel)
        if (order is ApiResult.Failure) {
            withContext(Dispatchers.Main) { TipDialogKt.showTipWithDefaults(activity, order.error.message ?: tipText, 0L, null, 14) }
            return
        }
        if (payChannel == "2") {
            withContext(Dispatchers.IO) { VipAlipayCoroutine(activity, order, null).invoke(this, null) }
        }
        // This runs for every channel once any payment step has returned, on the scope the job was
        // given.
        VipPayResultCoroutine(activity, order, null).invoke(scope, null)
    }
}
