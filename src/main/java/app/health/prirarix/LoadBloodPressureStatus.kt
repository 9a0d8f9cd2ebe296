/*
 * Reads status options from the blood sugar fragment's status store, which must be a
 * `BloodPressureSuagrStatusStoreImpl`.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.BloodSugarFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl

suspend fun loadBloodPressureStatus(fragment: BloodSugarFragment) =
    (fragment.statusStore.value as BloodPressureSuagrStatusStoreImpl).getStatusOptions()
