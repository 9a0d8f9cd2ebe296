package com.ralterix.android.health.veiwmodel

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.time.AgreementSpanInfo
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.UserRepository
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class LoginViewModel(private val repository: UserRepository) : ViewModel() {
    private val _loginResult = MutableSharedFlow<ApiResult<UserInfoResponse>>(replay = 1)
    val loginResult: SharedFlow<ApiResult<UserInfoResponse>> = _loginResult

    fun startLogin() {
        viewModelScope.launch { _loginResult.emit(repository.login()) }
    }

    suspend fun logout() = repository.logout()

    suspend fun writeOff() = repository.writeOff()

    fun agreementText(context: Context): SpannedString {
        val text = SpannableStringBuilder("我已阅读并同意")
        for ((i, name) in listOf("《用户协议》", "《隐私政策》").withIndex()) {
            val link = GlobalContext.get().getProperty<String>(if (i == 0) "serviceUrl" else "policyUrl")
            if (i > 0) text.append("和")
            val start = text.length
            text.append(name)
            text.setSpan(AgreementSpanInfo(link, Color.parseColor("#01C1C4"), name.trim('《', '》')), start, text.length, 0)
        }
        return SpannedString(text)
    }
}
