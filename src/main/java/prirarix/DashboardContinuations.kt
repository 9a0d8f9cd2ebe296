/*
 * Loads one month of blood-pressure or blood-sugar calendar data for four dashboard fragments and
 * marks each reading's day on that fragment's CalendarView. Two private helpers fetch the month
 * through the view model and turn each entry that has info into a coloured day via dayScheme. Each
 * loader fetches on the caller's dispatcher and switches to Main to set the scheme dates.
 */
package prirarix

import android.graphics.Color
import app.health.prirarix.BloodPressureCountCoroutine
import app.health.prirarix.BloodPressureDataCoroutine
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.health.ui.fragment.KSBloodPressureFragment
import com.ralterix.android.health.ui.fragment.KSBloodSugarFragment
import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment
import com.ralterix.android.health.ui.fragment.WhyBloodSugarFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Returns null when the fetch is not a Success, so callers can tell a failed fetch from an empty
 * month, which yields an empty map.
 */
private suspend fun pressureDays(vm: BloodPressureViewModel, month: String): Map<String, Calendar>? {
    val result = vm.getBloodPressureCalendar(month) as? ApiResult.Success ?: return null
    // A null list counts as empty, and entries without info are dropped. If two entries fall on
    // the same day, associate keeps the later one.
    return result.data.list.orEmpty().mapNotNull { it.info }.associate { info ->
        val day = dayScheme(info.to_date, info.status, info.status_name, info.status_color, Color.parseColor("#01C1C4"))
        // Both the systolic and diastolic numbers are copied onto the day object.
        day.sbpNum = info.sbp_num
        day.dbpNum = info.dbp_num
        // Each day is keyed by its own toString, the key form setSchemeDate matches days by.
        day.toString() to day
    }
}

/**
 * Same steps as pressureDays, but it keeps the mmol value and has a different fallback colour.
 */
private suspend fun sugarDays(vm: BloodSugarViewModel, month: String): Map<String, Calendar>? {
    val result = vm.getBloodSugarCalendar(month) as? ApiResult.Success ?: return null
    return result.data.list.orEmpty().mapNotNull { it.info }.associate { info ->
        val day = dayScheme(info.to_date, info.status, info.status_name, info.status_color, Color.parseColor("#00B174"))
        day.mmolNum = info.mmol_num
        day.toString() to day
    }
}

/** Month of blood-pressure days on the Why calendar; a full load also refreshes counts and the latest reading. */
class LoadWhyBpContinuation(
    private val fragment: WhyBloodPressureFragment, private val month: String, private val calendarOnly: Boolean, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Why fragments expose their view model through value, while the KS fragments pass it
        // directly.
        val days = pressureDays(fragment.viewModel.value, month)
        withContext(Dispatchers.Main) {
            // A null map skips only the calendar update. If no view with this id exists, the
            // lookup returns null and the update is skipped.
            days?.let { fragment.binding.root.findViewById<CalendarView>(R.id.calendarView)?.setSchemeDate(it) }
            // Unlike the other three loaders, this branch still runs after a failed calendar
            // fetch.
            if (!calendarOnly) {
                // monthRange yields the begin and end dates of the month at indexes 0 and 1, and
                // they are passed on as the count range.
                BloodPressureFragment.monthRange(month).let { BloodPressureCountCoroutine(fragment, it[0], it[1]) }
                BloodPressureDataCoroutine(fragment)
            }
        }
    }
}

/** Month of blood-sugar days on the Why calendar. */
class LoadWhyBsContinuation(
    private val fragment: WhyBloodSugarFragment, private val month: String, private val calendarOnly: Boolean, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On failure this returns before switching to Main, so nothing on screen changes.
        val days = sugarDays(fragment.viewModel.value, month) ?: return
        withContext(Dispatchers.Main) { fragment.binding.root.findViewById<CalendarView>(R.id.calendarView)?.setSchemeDate(days) }
    }
}

/** Month of blood-pressure days on the KS daily calendar. */
class LoadKsBpContinuation(
    private val fragment: KSBloodPressureFragment, private val month: String, private val calendarOnly: Boolean, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val days = pressureDays(fragment.viewModel, month) ?: return
        // This calendar is reached through the binding field rather than looked up by id.
        withContext(Dispatchers.Main) { fragment.binding.calendarView.setSchemeDate(days) }
    }
}

/** Month of blood-sugar days on the KS daily calendar. */
class LoadKsBsContinuation(
    private val fragment: KSBloodSugarFragment, private val month: String, private val calendarOnly: Boolean, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val days = sugarDays(fragment.viewModel, month) ?: return
        withContext(Dispatchers.Main) { fragment.binding.root.findViewById<CalendarView>(R.id.calendarView)?.setSchemeDate(days) }
    }
}
