/*
 * Passes each user info emission to loadUserInfo; collectLatest cancels a call that has not
 * finished when a newer value arrives.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.MineFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun MineFragment.observeUserInfo() {
    getUserDataStore().userInfoFlow().collectLatest {
        loadUserInfo(it)
    }
}
