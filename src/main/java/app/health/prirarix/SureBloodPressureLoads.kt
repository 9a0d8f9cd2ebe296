/*
 * Suspend-function objects that return level tables for the dialogs of SureBloodPressureFragment.
 * The two pressure loaders both call the fragment's sureBloodPressureStatusLoad and cast the
 * result to a list of BloodPressureBean. The sugar loader reads its table from the
 * BloodPressureStatusStore registered in Koin.
 */
package app.health.prirarix

import app.store.BloodPressureStatusStore
import com.ralterix.android.health.ui.fragment.SureBloodPressureFragment
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.network.api.model.BloodPressureBean
import com.ralterix.android.repository.network.api.model.BloodSugarBean
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/** Blood-pressure level table shown by the dashboard's level dialogs (typed as the callers read it). */
@Suppress("UNCHECKED_CAST")
class BloodPressureStatusLoad(private val fragment: SureBloodPressureFragment) : suspend (CoroutineScope) -> List<BloodPressureBean> {
    /**
     * At runtime only the outer List type is checked, so an element of another type fails only
     * where it is read as BloodPressureBean.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BloodPressureBean> = fragment.sureBloodPressureStatusLoad() as List<BloodPressureBean>
}

/**
 * Returns the same as BloodPressureStatusLoad for the same fragment, because both go through
 * sureBloodPressureStatusLoad.
 */
@Suppress("UNCHECKED_CAST")
class BloodPressureListLoad(private val fragment: SureBloodPressureFragment) : suspend (CoroutineScope) -> List<BloodPressureBean> {
    override suspend fun invoke(scope: CoroutineScope): List<BloodPressureBean> = fragment.sureBloodPressureStatusLoad() as List<BloodPressureBean>
}

/** Blood-sugar level table of the dashboard's sugar level dialog. */
@Suppress("UNCHECKED_CAST")
class BloodSugarListLoad(private val fragment: SureBloodPressureFragment) : suspend (CoroutineScope) -> List<BloodSugarBean> {
    /**
     * The store is looked up by the BloodPressureStatusStore interface and then cast to
     * BloodPressureSuagrStatusStoreImpl. If that interface is bound to another class, the cast
     * throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BloodSugarBean> =
        (GlobalContext.get().get<BloodPressureStatusStore>() as BloodPressureSuagrStatusStoreImpl).getBloodSugarStatus() as List<BloodSugarBean>
}
