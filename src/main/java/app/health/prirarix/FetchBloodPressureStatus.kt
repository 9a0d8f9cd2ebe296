/*
 * Reads the status list from the history fragment's status store, which must hold a
 * `BloodPressureSuagrStatusStoreImpl`.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.HistoryFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl

suspend fun fetchBloodPressureStatus(fragment: HistoryFragment) =
    (fragment.statusStore.value as BloodPressureSuagrStatusStoreImpl).getStatusList()
