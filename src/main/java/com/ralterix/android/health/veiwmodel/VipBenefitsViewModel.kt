package com.ralterix.android.health.veiwmodel

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.lifecycle.ViewModel
import app.util.time.AgreementSpanInfo
import app.common.PayEvent
import app.common.PayFailed
import app.common.PayIdle
import app.common.PaySuccess
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.UserRepository
import com.ralterix.android.repository.apiCall
import com.ralterix.android.repository.network.api.VipService
import com.ralterix.android.repository.network.api.model.PayResponse
import com.ralterix.android.repository.network.api.model.VipBean
import com.ralterix.android.repository.network.api.model.VipListResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.context.GlobalContext

class PayState {
    val state = MutableStateFlow<PayEvent>(PayIdle)
    fun setState(value: PayEvent) {
        state.value = value
    }
}

class VipUiState(val payState: PayState = PayState())

class VipBenefitsViewModel(private val service: VipService, private val users: UserRepository) : ViewModel() {
    private val _eventFlow = MutableSharedFlow<PayEvent>(extraBufferCapacity = 4)
    val eventFlow: SharedFlow<PayEvent> = _eventFlow
    val uiState: StateFlow<VipUiState> = MutableStateFlow(VipUiState())
    val memberServiceAgreementLink get() = GlobalContext.get().getProperty<String>("memberServiceUrl")
    val renewalAgreementLink get() = GlobalContext.get().getProperty<String>("renewalUrl")

    suspend fun getVipList() = apiCall({ it: VipListResponse -> it }) { service.getVipList() }

    suspend fun createOrder(plan: VipBean, payChannel: String) =
        apiCall({ it: PayResponse -> it }) { service.createOrder(plan.id.toString(), payChannel) }

    /** The server alone says whether the order made the user VIP. */
    fun handlePayResponse(response: PayResponse) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            val user = users.getUserInfo()
            _eventFlow.emit(
                if (user is ApiResult.Success && user.data.is_vip) PaySuccess
                else PayFailed(if (user is ApiResult.Failure) user.error.message ?: "支付失败" else "支付未完成")
            )
        }
    }

    private fun text(vararg names: String): SpannedString {
        val text = SpannableStringBuilder("我已阅读并同意")
        for ((i, name) in names.withIndex()) {
            if (i > 0) text.append("和")
            val start = text.length
            text.append(name)
            val link = if (i == 0) memberServiceAgreementLink else renewalAgreementLink
            text.setSpan(AgreementSpanInfo(link, Color.parseColor("#A86A00"), name.trim('《', '》')), start, text.length, 0)
        }
        return SpannedString(text)
    }

    fun agreementText(context: Context) = text("《会员服务协议》")
    fun getAgreementText(context: Context) = agreementText(context)
    fun renewalAgreementText(context: Context) = text("《会员服务协议》", "《会员及续费协议》")
    fun agreementPromptText(context: Context) = SpannedString(SpannableStringBuilder("请您阅读并同意")
        .append("《会员服务协议》", AgreementSpanInfo(memberServiceAgreementLink, Color.parseColor("#A86A00"), "会员服务协议"), 0).append("后再支付"))
}
