/*
 * Passes a possibly null user info to showUserInfo on the main dispatcher, so it can be called
 * from a collector on any thread.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.MineFragment
import com.ralterix.android.repository.network.api.model.UserInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MineFragment.loadUserInfo(userInfo: UserInfoResponse?) {
    withContext(Dispatchers.Main) {
        showUserInfo(userInfo)
    }
}
