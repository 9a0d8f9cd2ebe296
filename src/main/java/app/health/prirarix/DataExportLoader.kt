/*
 * Reads the blood-pressure status from the value of the fragment's statusStore, which must be the
 * concrete store implementation or the cast throws.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.DataExportFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import kotlinx.coroutines.coroutineScope

internal suspend fun DataExportFragment.loadDataExport()= coroutineScope {
    return@coroutineScope (statusStore.value as BloodPressureSuagrStatusStoreImpl).getBloodPressureStatus()
}
