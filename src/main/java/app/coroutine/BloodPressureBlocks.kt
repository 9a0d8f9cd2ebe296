package app.coroutine

import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Level list for the systolic "?" of the add-BP screen. */
class BloodPressureLoadBlock(
    private val activity: AddBloodPressureRecordActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = BloodPressureStatusLoader(activity).load()
}

/** Level list for the diastolic "?" of the add-BP screen. */
class BloodPressureLoadBlock2(
    private val activity: AddBloodPressureRecordActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (activity.statusStoreLazy.value as BloodPressureSuagrStatusStoreImpl).getStatus()
}

/** Level list for the level "?" of the add-BP screen. */
class BloodPressureLoadBlock3(
    private val activity: AddBloodPressureRecordActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (activity.statusStoreLazy.value as BloodPressureSuagrStatusStoreImpl).getStatusList()
}

/** Saves the picked systolic / diastolic values. */
class BloodPressureLaunchBlock(
    private val activity: AddBloodPressureRecordActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveBpRecord(activity)
}
