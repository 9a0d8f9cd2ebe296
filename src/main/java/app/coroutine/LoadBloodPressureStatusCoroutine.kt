/*
 * Reads the blood pressure status from the activity's status store. The store value is first cast
 * to BloodPressureSuagrStatusStoreImpl, and any other type throws ClassCastException.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.AddRecordActivity
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl

//------------------------------------------------------------------------------------------
// 【数据回调】: 从状态存储中读取血压状态
//------------------------------------------------------------------------------------------
suspend fun AddRecordActivity.loadBloodPressureStatus(): Any? {
    return (bloodPressureStatusStore.value as BloodPressureSuagrStatusStoreImpl).getBloodPressureStatus()
}
