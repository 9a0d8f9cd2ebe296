/*
 * Reads the stored blood pressure and sugar status by resolving the fragment's lazy store, casting
 * it to BloodPressureSuagrStatusStoreImpl, and returning readStatus's result untyped.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.HomeFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl

class HomeStatusLoader(private val fragment: HomeFragment) {
    suspend fun load(): Any? {
        return (fragment.statusStoreLazy.value as BloodPressureSuagrStatusStoreImpl).readStatus()
    }
}
