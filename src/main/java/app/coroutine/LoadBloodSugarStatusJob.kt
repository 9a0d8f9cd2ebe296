/*
 * Reads the blood sugar status from the activity's status store, which must be a
 * BloodPressureSuagrStatusStoreImpl or the cast throws.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl

suspend fun loadBloodSugarStatus(activity: AddBloodSugarRecordActivity) =
    (AddBloodSugarRecordActivity.getStatusStore(activity) as BloodPressureSuagrStatusStoreImpl).readStatus()
