/*
 * Collects the VIP screen's payment events. A failure shows its message and puts the pay state
 * back to PayIdle. A success reloads user info, copies the VIP flag into the ad holder and
 * preferences, notifies listeners when needed, then resets the pay state and finishes the
 * activity. Because collectLatest is used, a new event cancels any earlier event's handling that
 * is still in progress.
 */
package app.coroutine

import ad.AdSdkHolder
import app.common.PayFailed
import app.common.PayIdle
import app.common.PaySuccess
import app.dialog2.showTipWithDefaults
import com.ralterix.android.repository.ApiResult
import prefs.SpHelper
import app.vip.VipStateNotifier
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.veiwmodel.UserInfoViewModel
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.Continuation

internal suspend fun collectVipEvents(activity: VipBenefitsActivity) {
    activity.getViewModel().eventFlow.collectLatest { event ->
        val isLoading = PayIdle
        if (event is PayFailed) {
            val message = event.message
            showTipWithDefaults(activity, message, 0L, null, 14)
            val flowValue = activity.getViewModel().uiState.value
            flowValue.payState.setState(isLoading)
            return@collectLatest
        }
        // Events other than PayFailed and PaySuccess are ignored.
        if (event !is PaySuccess) {
            return@collectLatest
        }
        val userInfoViewModel = activity.userInfoViewModelLazy.value as UserInfoViewModel
        val apiResult = userInfoViewModel.getUserInfo()
        if (apiResult is ApiResult.Success) {
            val userInfo = apiResult.data as UserInfoResponse
            val isVip = userInfo.is_vip
            AdSdkHolder.isVip = isVip
            // Becoming VIP always notifies. Losing it notifies only when the stored flag differs,
            // so a stored true and a server false send false once.
            if (isVip) {
                VipStateNotifier.notifyVipChanged(true, EventBus.getDefault())
            } else {
                val vipState = SpHelper.get(false, "isVip") as Boolean
                val isVipState = isVip
                if (vipState != isVipState) {
                    VipStateNotifier.notifyVipChanged(false, EventBus.getDefault())
                }
            }
            // The flag is stored after the comparison above, so that comparison sees the previous
            // value.
            SpHelper.put(isVip, "isVip")
        }
        // This runs even when fetching user info failed, so a success event always closes the
        // screen.
        val flowValue2 = activity.getViewModel().uiState.value
        flowValue2.payState.setState(isLoading)
        activity.finish()
    }
}

class VipFlowCollectContinuation(private val activity: VipBenefitsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Invoking it delegates to collectVipEvents with the stored activity.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectVipEvents(activity)
}
