/*
 * Two loaders fetch a level table from the BloodPressureStatusStore registered with Koin, cast to
 * BloodPressureSuagrStatusStoreImpl: one for blood sugar and one for blood pressure. Neither reads
 * the fragment or the scope.
 */
package app.health.prirarix

import app.store.BloodPressureStatusStore
import com.ralterix.android.health.ui.fragment.CalendarFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/** Blood sugar level table for the calendars page's "?". */
class BloodSugarDayLoader(@Suppress("UNUSED_PARAMETER") fragment: CalendarFragment) : suspend (CoroutineScope) -> List<*> {
    /**
     * The cast throws ClassCastException if a different store implementation is registered.
     */
    override suspend fun invoke(scope: CoroutineScope): List<*> =
        (KoinJavaComponent.get<BloodPressureStatusStore>(BloodPressureStatusStore::class.java) as BloodPressureSuagrStatusStoreImpl).getBloodSugarStatus()
}

/** Blood pressure level table for the calendars page's "?". */
class BloodPressureDayLoader(@Suppress("UNUSED_PARAMETER") fragment: CalendarFragment) : suspend (CoroutineScope) -> List<*> {
    /**
     * Same lookup as above, but it reads the pressure table.
     */
    override suspend fun invoke(scope: CoroutineScope): List<*> =
        (KoinJavaComponent.get<BloodPressureStatusStore>(BloodPressureStatusStore::class.java) as BloodPressureSuagrStatusStoreImpl).getBloodPressureStatus()
}
