/*
 * Reads the blood-pressure status from the activity's status store: load suspends for as long as
 * getBloodPressureStatus does and returns that result untyped to the caller.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl

class BloodPressureStatusLoader(
    val activity: AddBloodPressureRecordActivity
) {

    suspend fun load(): Any? {
        val store = activity.statusStoreLazy.value
        // Throws ClassCastException if statusStoreLazy holds a different store implementation.
        return (store as BloodPressureSuagrStatusStoreImpl).getBloodPressureStatus()
    }
}
