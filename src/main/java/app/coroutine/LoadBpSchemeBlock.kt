package app.coroutine

import com.ralterix.android.health.ui.activity.CalendarBPActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Marks the month on the BP calendar, then lists that month's readings from page 1. */
class LoadBpSchemeContinuation(
    private val activity: CalendarBPActivity,
    private val month: String,
    private val hideToday: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadBpScheme(activity, month, hideToday)
        activity.month = month
        activity.page = 1
        activity.loadData()
    }
}
