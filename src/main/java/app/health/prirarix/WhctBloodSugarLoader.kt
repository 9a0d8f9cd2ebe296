/*
 * One suspend-function object that runs loadBloodSugar of WhctBloodSugarFragment on the main
 * dispatcher and returns Unit.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.WhctBloodSugarFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Latest blood sugar of the Whct dashboard. */
class BloodSugarLoader(private val fragment: WhctBloodSugarFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Dispatchers.Main applies whichever dispatcher launched the loader, so the fragment call
        // always runs on the main thread.
        withContext(Dispatchers.Main) { fragment.loadBloodSugar() }
    }
}
