/*
 * Suspend-function objects that move to the main dispatcher and call one load method of
 * HomePhoneFreeFragment, passing the arguments captured at construction. Each loader returns Unit,
 * so nothing the fragment method produces reaches the caller.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.HomePhoneFreeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Today's blood sugar of the month's calendar. */
class BloodSugarCalendarLoader(
    private val fragment: HomePhoneFreeFragment, private val month: String, private val scrollY: Boolean, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The switch to Dispatchers.Main makes the fragment method run on the main thread,
        // whatever dispatcher started the loader.
        withContext(Dispatchers.Main) { fragment.loadBloodSugarCalendar(month, scrollY) }
    }
}

/** Blood-sugar counts of the range. */
class BloodPressureSummaryLoader(
    private val fragment: HomePhoneFreeFragment, private val beginDate: String, private val endDate: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // beginDate and endDate go to the fragment unchanged, as its range.
        withContext(Dispatchers.Main) { fragment.loadBloodPressureSummary(beginDate, endDate) }
    }
}
