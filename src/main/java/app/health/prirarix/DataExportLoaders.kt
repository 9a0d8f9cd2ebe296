/*
 * Wraps the export fragment's two level-table loads as suspend blocks that return the list, so
 * they can run in a coroutine scope; each one delegates entirely to the fragment.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.DataExportFragment
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Blood-pressure level table for the export page's "?" button. */
class DataExportLoader(private val fragment: DataExportFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    override suspend fun invoke(scope: CoroutineScope): List<BloodStatusBean> = fragment.loadDataExport()
}

/** Blood-sugar level table for the export page's "?" button. */
class DataExportStatusLoader(private val fragment: DataExportFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    /**
     * Differs from the loader above only in calling the fragment's status load.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BloodStatusBean> = fragment.loadDataExportStatus()
}
