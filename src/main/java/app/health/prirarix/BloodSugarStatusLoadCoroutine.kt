/*
 * Supplies a suspending function that fetches the blood sugar status from the HistoryFragment's
 * status store, and the scope argument is not used.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.HistoryFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import kotlinx.coroutines.CoroutineScope

/** 血糖状态加载协程，用于 HistoryFragment */
internal class BloodSugarStatusLoadCoroutine(
    private val fragment: HistoryFragment
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Throws ClassCastException if statusStore is not a BloodPressureSuagrStatusStoreImpl.
        val vm = fragment.statusStore as BloodPressureSuagrStatusStoreImpl
        return vm.bloodSuagrStatus()
    }
}
