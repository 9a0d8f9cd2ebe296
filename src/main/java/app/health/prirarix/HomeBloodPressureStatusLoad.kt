/*
 * Casts the fragment's status store to its concrete implementation and returns getStatus(); a
 * store of any other type throws ClassCastException.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.HomeFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl

suspend fun HomeFragment.homeBloodPressureStatusLoad() =
    (bloodPressureStatusStore as BloodPressureSuagrStatusStoreImpl).getStatus()
