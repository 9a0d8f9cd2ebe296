/*
 * Fetches a month of blood-oxygen readings and marks each day on the fragment's calendar, coloured
 * by status. On a full load it also shows the text of the most recent reading. All view updates
 * run on whatever dispatcher invokes the loader.
 */
package prirarix

import android.graphics.Color
import com.haibin.calendarview.Calendar
import com.ralterix.android.health.ui.fragment.BloodOxygenFragment
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Marks a month's SpO2 readings on the oxygen page's calendar (the rate is kept for the day dialog). */
class LoadBloodOxygenContinuation(
    private val fragment: BloodOxygenFragment,
    private val month: String,
    private val calendarOnly: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The month is saved on the fragment before fetching, so it changes even when the fetch
        // then fails.
        fragment.month = month
        val result = fragment.viewModel.value.getBloodOxygenCalendar(month)
        if (result !is ApiResult.Success) return
        val map = HashMap<String, Calendar>()
        var latest: String? = null
        result.data.list?.forEach { item ->
            val info = item.info ?: return@forEach
            // Statuses 0 and 1 always get fixed colours. Any other status uses its own
            // status_color, or the red-pink fallback if that is missing or unparsable.
            val day = dayScheme(info.to_date, info.status, info.status_name, when (info.status) {
                0 -> Color.parseColor("#40A9FF")
                1 -> Color.parseColor("#01C1C4")
                else -> info.status_color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.parseColor("#FF2B5E")
            })
            // The rate is kept in mmolNum, the same field the blood-sugar days use for their
            // value.
            day.mmolNum = info.rate
            map[day.toString()] = day
            // The kept text begins with its date, so its first 10 characters are compared as a
            // string against the new date. A later date of the same format sorts higher and
            // replaces it, giving text such as "<date> 97% <status>".
            if (latest == null || info.to_date > latest!!.substring(0, 10)) latest = "${info.to_date} ${info.rate}% ${info.status_name}"
        }
        fragment.calendar().setSchemeDate(map)
        // A full load with no usable entries shows "--".
        if (!calendarOnly) fragment.showLatest(latest ?: "--")
    }
}
