/*
 * Suspend-function objects that return a HomeFragment level table as a list of BloodStatusBean.
 * The pressure loader calls the fragment's own load method. The sugar loader goes through
 * HomeStatusLoader and casts what it returns.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.HomeFragment
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Blood-pressure level table of the home level dialog. */
class BloodPressureStatusLoader(private val fragment: HomeFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    /**
     * No dispatcher switch happens here, so the load runs on the caller's dispatcher.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BloodStatusBean> = fragment.homeBloodPressureStatusLoad()
}

/** Blood-sugar level table of the home level dialog. */
class BloodSugarStatusLoader(private val fragment: HomeFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    /**
     * load() is not typed as List<BloodStatusBean>, so the cast is unchecked: at runtime only the
     * List type is checked, not the elements.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): List<BloodStatusBean> = HomeStatusLoader(fragment).load() as List<BloodStatusBean>
}
