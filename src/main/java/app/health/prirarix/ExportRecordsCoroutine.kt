package app.health.prirarix

import app.store.BloodPressureStatusStore
import com.ralterix.android.health.ui.fragment.FreeBloodSugarFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import org.koin.core.context.GlobalContext

/** Blood-sugar level table of the sugar dashboard's level dialog. */
suspend fun exportRecordsCoroutine(fragment: FreeBloodSugarFragment): List<BloodStatusBean> =
    (GlobalContext.get().get<BloodPressureStatusStore>() as BloodPressureSuagrStatusStoreImpl).getBloodSugarStatus()
