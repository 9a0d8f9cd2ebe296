/*
 * Reads the stored status through the activity's status store after casting it to its concrete
 * implementation; the cast throws if the store is another type.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl

internal suspend fun fetchBloodSugarStatus(activity: AddBloodSugarRecordActivity): Any? {
    return (AddBloodSugarRecordActivity.getStatusStore(activity) as BloodPressureSuagrStatusStoreImpl).readStatus()
}
