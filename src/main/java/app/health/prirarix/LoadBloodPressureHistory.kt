/*
 * Replaces bloodPressureStatusList with the fetched list; clearing happens only on Success, so a
 * failed fetch keeps the old contents.
 */
package app.health.prirarix

import com.ralterix.android.repository.ApiResult.Success
import com.ralterix.android.health.ui.fragment.HistoryFragment

suspend fun HistoryFragment.loadBloodPressureHistory() {
    val result = bloodPressureViewModel.fetchBloodPressureList()
    if (result is Success) {
        bloodPressureStatusList.clear()
        bloodPressureStatusList.addAll(result.data.list)
    }
}
