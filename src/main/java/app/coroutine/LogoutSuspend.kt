/*
 * Holds the account-deletion coroutine and renewGuest, which SettingActionContinuation also uses.
 * The deletion request runs on IO. Only a successful result goes on to rebuild a guest session and
 * then finish the settings screen on the main thread.
 */
package app.coroutine

import app.record.BloodPressureRecordStore
import app.viewmodel.LoginRequestBlock
import com.ralterix.android.health.ui.activity.SettingActivity
import com.ralterix.android.health.veiwmodel.LoginViewModel
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.datastore.UserDataStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** 注销账号: deletes the account on the server, clears local data, signs in as a new guest, closes settings. */
class LogoutSuspend(private val activity: SettingActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { LoginRequestBlock(activity.loginViewModel.value as LoginViewModel).invoke(this) }
        // Any result other than success leaves local data and the screen untouched.
        if (result !is ApiResult.Success<*>) return
        renewGuest(activity)
        // The finishing step touches the UI, so it runs on Main.
        withContext(Dispatchers.Main) { SettingFinishCoroutine(activity, null).invoke(this, null) }
    }
}

/**
 * Clears the local user data first, then fetches a guest login and saves it with the flag set to
 * true.
 */
internal suspend fun renewGuest(activity: SettingActivity) {
    withContext(Dispatchers.IO) {
        val store = activity.userDataStore.value as UserDataStoreImpl
        store.clearLocalData()
        val guest = (activity.appConfig.value as BloodPressureRecordStore).fetchRecords()
        // If the guest request fails, local data stays cleared and no new login is saved.
        if (guest is ApiResult.Success) store.saveLoginResponse(guest.data, true)
    }
}
