/*
 * Casts this fragment's status store to its concrete implementation and returns its getStatus(); a
 * store of any other type throws ClassCastException.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.SureBloodPressureFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl

suspend fun SureBloodPressureFragment.sureBloodPressureStatusLoad() =
    (bloodPressureStatusStore as BloodPressureSuagrStatusStoreImpl).getStatus()
