/*
 * Suspend-function objects for the Whxm dashboards. One returns the blood-pressure level table
 * from the status store registered in Koin. The other turns one calendar day's reading into a
 * BloodSugarBean and passes it, together with the sugar fragment, to BloodSugarStatusUpdater.
 */
package app.health.prirarix

import app.store.BloodPressureStatusStore
import com.ralterix.android.health.ui.fragment.WhxmBloodPressureFragment
import com.ralterix.android.health.ui.fragment.WhxmBloodSugarFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import com.ralterix.android.repository.network.api.model.BloodSugarBean
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/** Blood-pressure level table of the level dialog. */
class BloodPressureListLoader(private val fragment: WhxmBloodPressureFragment) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    /**
     * The store is looked up by its interface and cast to the implementation, so a different
     * binding throws ClassCastException here.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BloodStatusBean> =
        (GlobalContext.get().get<BloodPressureStatusStore>() as BloodPressureSuagrStatusStoreImpl).getBloodPressureStatus()
}

/** Shows today's sugar reading of the calendar on the Whxm sugar dashboard. */
class TodayBloodSugarUpdate(private val fragment: WhxmBloodSugarFragment, private val info: BloodSugarCalendarResponse.Info) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first and third constructor positions get 0. The reading, the time and the three
        // status values are copied from the calendar info one for one.
        val bean = BloodSugarBean(0, info.mmol_num, 0, info.created_time, info.status, info.status_name, info.status_color)
        // The updater runs inline on the same scope and nothing new is launched, so this invoke
        // ends when the updater returns.
        BloodSugarStatusUpdater(fragment, bean, null).invoke(scope, null)
    }
}
