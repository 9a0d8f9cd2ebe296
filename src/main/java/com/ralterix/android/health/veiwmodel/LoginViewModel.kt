package com.ralterix.android.health.veiwmodel

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.UserRepository
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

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
            if (i > 0) text.append("和")
            val start = text.length
            text.append(name)
            text.setSpan(ForegroundColorSpan(Color.parseColor("#01C1C4")), start, text.length, 0)
        }
        return SpannedString(text)
    }
}
