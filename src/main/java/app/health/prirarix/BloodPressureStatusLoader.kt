/*
 * Reads the blood-pressure status from the fragment's statusStore, which must be the concrete
 * store implementation or the cast throws.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import kotlinx.coroutines.coroutineScope

internal suspend fun BloodPressureFragment.loadBloodPressureStatus()= coroutineScope {
    return@coroutineScope (statusStore as BloodPressureSuagrStatusStoreImpl).getBloodPressureStatus()
}
