package app.health.prirarix

import ad.AdSdkHolder
import app.dialog2.TipDialogKt
import com.ralterix.android.health.ui.fragment.LoginMainFragment
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Handles each login result: a failure is shown as a tip, a success carries the account's VIP flag to the ad module. */
class LoginMainVipLoader(private val fragment: LoginMainFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loginViewModel.loginResult.collect { result ->
            when (result) {
                is ApiResult.Success -> AdSdkHolder.isVip = result.data.is_vip
                is ApiResult.Failure -> TipDialogKt.showTipWithDefaults(fragment.requireActivity(), result.error.message ?: "登录失败", 0L, null, 14)
            }
        }
    }
}
