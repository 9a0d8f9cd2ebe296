/*
 * Replaces bloodSugarStatusList with the fetched status list; clearing happens only on Success, so
 * a failed fetch keeps the old entries.
 */
package app.health.prirarix

import com.ralterix.android.repository.ApiResult.Success
import com.ralterix.android.health.ui.fragment.HistoryFragment

suspend fun HistoryFragment.loadBloodSugarStatus() {
    val result = bloodSugarViewModel.fetchBloodSugarStatus()
    if (result is Success) {
        bloodSugarStatusList.clear()
        bloodSugarStatusList.addAll(result.data.list)
    }
}
