/*
 * Returns readStatus from the fragment's statusStore after casting it to
 * BloodPressureSuagrStatusStoreImpl; any other store type throws.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.KSBloodSugarFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl

suspend fun BloodPressureStatusCoroutine(fragment: KSBloodSugarFragment) =
    (fragment.statusStore.value as BloodPressureSuagrStatusStoreImpl).readStatus()
