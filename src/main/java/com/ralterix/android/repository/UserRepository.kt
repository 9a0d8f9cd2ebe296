/*
 * Wraps the account endpoints in apiCall with an identity mapper and, on success, copies the
 * result into the local user store. The services and the store are Lazy, so neither is built until
 * the first call.
 */
package com.ralterix.android.repository

import app.record.BloodPressureRecordStore
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import com.ralterix.android.repository.network.api.UserService
import com.ralterix.android.repository.network.api.model.UserInfoResponse

/** Account calls: guest sign-in of this device, login, user info, logout, write-off. */
class UserRepository(val service: Lazy<UserService>, val store: Lazy<UserDataStoreImpl>) : BloodPressureRecordStore {
    /**
     * Guest sign-in with the persisted device id; the reply is returned without being stored.
     */
    override suspend fun fetchRecords(): ApiResult<UserInfoResponse> =
        apiCall({ it: UserInfoResponse -> it }) { service.value.guestLogin(store.value.deviceId()) }

    /**
     * Saved with guest forced to false, whatever is_guest the server sent.
     */
    suspend fun login(): ApiResult<UserInfoResponse> =
        apiCall({ it: UserInfoResponse -> it }) { service.value.login(store.value.deviceId()) }
            .also { if (it is ApiResult.Success) store.value.saveLoginResponse(it.data, false) }

    suspend fun getUserInfo(): ApiResult<UserInfoResponse> =
        apiCall({ it: UserInfoResponse -> it }) { service.value.getUserInfo() }
            .also { if (it is ApiResult.Success) store.value.saveUserInfo(it.data) }

    /**
     * Local user and token are cleared only on success, so a failed logout keeps them.
     */
    suspend fun logout(): ApiResult<Any> = apiCall({ it: Any -> it }) { service.value.logout() }
        .also { if (it is ApiResult.Success) store.value.clearLocalData() }

    suspend fun writeOff(): ApiResult<Any> = apiCall({ it: Any -> it }) { service.value.writeOff() }
}
