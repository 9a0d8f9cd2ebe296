/*
 * Keeps the user, token and device id in SharedPreferences and mirrors the user in a StateFlow
 * seeded from storage, so collectors get the last saved user after a restart. Each save commits to
 * storage before the flow is updated.
 */
package com.ralterix.android.repository.datastore

import android.content.Context
import app.store.BloodPressureStatusStore2
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.UUID

class UserDataStoreImpl(context: Context) : BloodPressureStatusStore2 {
    private val sp = context.applicationContext.getSharedPreferences("user_data_store", Context.MODE_PRIVATE)
    private val user = MutableStateFlow(sp.getString(KEY_USER, null)?.let { Gson().fromJson(it, UserInfoResponse::class.java) })

    fun token(): String? = sp.getString(KEY_TOKEN, null)

    /**
     * Generated once as a random UUID and kept; clearLocalData leaves it, so later guest sign-ins
     * reuse it.
     */
    fun deviceId(): String = sp.getString(KEY_DEVICE, null) ?: UUID.randomUUID().toString().also {
        sp.edit().putString(KEY_DEVICE, it).apply()
    }

    override fun userInfoFlow(): Flow<UserInfoResponse?> = user

    override fun userDataFlow(): Flow<UserInfoResponse?> = user

    override fun isGuest(): Boolean? = user.value?.is_guest

    override fun isVip(): Boolean? = user.value?.is_vip

    /**
     * Null when there is no user, otherwise true for a guest or when no token is stored.
     */
    override fun needLogin(): Boolean? = user.value?.let { it.is_guest || token() == null }

    fun b(): Boolean? = isGuest()

    fun c(): Boolean? = isVip()

    fun saveLoginResponse(response: UserInfoResponse, guest: Boolean) {
        // Only is_guest is replaced. The copy passes fields by position, so a new UserInfoResponse
        // field must be added here too. For example, a guest reply saved with guest false is
        // stored as non-guest.
        val info = if (response.is_guest == guest) response else UserInfoResponse(
            response.token, response.user_id, guest, response.nickname, response.mobile,
            response.head_img_url, response.is_vip, response.expire_time
        )
        val edit = sp.edit().putString(KEY_USER, Gson().toJson(info))
        // A reply without a token leaves the stored token in place.
        info.token?.let { edit.putString(KEY_TOKEN, it) }
        edit.commit()
        user.value = info
    }

    fun saveUserInfo(info: UserInfoResponse) {
        saveLoginResponse(info, info.is_guest)
    }

    fun clearLocalData() {
        sp.edit().remove(KEY_USER).remove(KEY_TOKEN).commit()
        user.value = null
    }

    private companion object {
        const val KEY_USER = "user_info"
        const val KEY_TOKEN = "token"
        const val KEY_DEVICE = "device_id"
    }
}
