/*
 * Contract that exposes user info and user data as flows of nullable UserInfoResponse, plus guest,
 * VIP and login-required flags, each of which may be null.
 */
package app.store

import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.flow.Flow

interface BloodPressureStatusStore2 {
    fun userInfoFlow(): Flow<UserInfoResponse?>
    fun userDataFlow(): Flow<UserInfoResponse?>
    fun isGuest(): Boolean?
    fun isVip(): Boolean?
    fun needLogin(): Boolean?
}
