/*
 * Runs the fragment's calendar load for the month. It then turns the month into a date span with
 * monthRange and loads the blood pressure counts for that span.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads a month's marks (and, unless calendarOnly, today's header), then that month's counts. */
class BloodPressureCalendarLoad(
    private val fragment: BloodPressureFragment,
    private val month: String,
    private val calendarOnly: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bloodPressureCalendarLoad(month, calendarOnly)
        val range = BloodPressureFragment.monthRange(month)
        // Element 0 is used as the begin date and element 1 as the end date.
        BloodPressureLoader(fragment, range[0], range[1]).load()
    }
}
