/*
 * Runs LoginRequestBlock on Dispatchers.IO and, on success, clears local user data and refetches
 * records. It then syncs the is_vip flag to AdSdkHolder and the "isVip" preference. A true flag
 * always notifies VipStateNotifier, while a false one notifies only when the stored value differs.
 * After saving the login response, it runs WriteOffFinishCoroutine on the main dispatcher. A
 * non-Success result at either request ends the coroutine with no feedback.
 */
package app.coroutine

import ad.AdSdkHolder
import org.greenrobot.eventbus.EventBus
import prefs.SpHelper
import com.ralterix.android.repository.ApiResult
import util.CoroutineUtils
import app.viewmodel.LoginRequestBlock
import app.vip.VipStateNotifier
import com.ralterix.android.health.ui.activity.WriteOffActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VipStatusCoroutine(private val activity: WriteOffActivity) {

    suspend operator fun invoke() {

        val viewModel = activity.loginViewModel.value
        val responseResult = CoroutineUtils.runInContext(LoginRequestBlock(viewModel), Dispatchers.IO)

        when (responseResult) {
            is ApiResult.Success -> {

                val userRepository = activity.userDataStore.value
                userRepository.clearLocalData()

                val recordStore = activity.recordStore.value
                // fetchRecords runs in the caller's context; only the login request is handed to
                // runInContext with Dispatchers.IO.
                val result = recordStore.fetchRecords()
                when (result) {
                    is ApiResult.Success -> {
                        val vip = result.data.is_vip
                        AdSdkHolder.isVipService = result.data.is_vip
                        if (vip) {
                            VipStateNotifier.notifyVipChanged(true, EventBus.getDefault())
                        } else {
                            // 本地记录的会员状态有变化时才通知
                            if (SpHelper.get(false, "isVip") != vip) {
                                VipStateNotifier.notifyVipChanged(false, EventBus.getDefault())
                            }
                        }
                        // Written after the comparison above, because that comparison must read
                        // the previous value.
                        SpHelper.put(vip, "isVip")

                        // 保存用户信息
                        val repo = activity.userDataStore.value
                        repo.saveLoginResponse(result.data, true)

                        withContext(Dispatchers.Main) { WriteOffFinishCoroutine(activity, null).invoke(this, null) }
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }
    }

}
