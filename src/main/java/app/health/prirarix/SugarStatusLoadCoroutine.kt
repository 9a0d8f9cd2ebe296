/*
 * Returns the status read from the fragment's status store; the cast throws ClassCastException if
 * statusStore holds any other implementation.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.KSBloodPressureFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import kotlinx.coroutines.CoroutineScope

/** 从本地存储读取状态值 */
class SugarStatusLoadCoroutine(
    private val fragment: KSBloodPressureFragment,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return (fragment.statusStore as BloodPressureSuagrStatusStoreImpl).getStatus()
    }
}
