/*
 * Suspend loaders that fill the home screen's blood-pressure texts from the view model. The fetch
 * runs on the caller's dispatcher and the text writes switch to Main. A non-success result returns
 * early and leaves the texts unchanged.
 */
package support

import app.util.time.DateFormatUtil
import com.ralterix.android.health.ui.fragment.HomePhoneFreeFragment
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.coroutines.Continuation

/** Today's blood pressure and its level, from the month's calendar. */
class BloodPressureCalendarLoader(
    private val fragment: HomePhoneFreeFragment, private val month: String, private val scrollY: Boolean, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = fragment.getBloodPressureViewModel().getBloodPressureCalendar(month)
        // When scrollY is true the month is still fetched, but the result is discarded and nothing
        // is shown.
        if (result !is ApiResult.Success || scrollY) return
        val now = Calendar.getInstance()
        val today = result.data.list.orEmpty().mapNotNull { it.info }.firstOrNull {
            val date = DateFormatUtil.getDate(it.to_date)
            // The entry must match today's year, month and day. Calendar.MONTH counts from 0, so
            // in May it gives 4 and the +1 matches the parsed month 5. Only the first matching
            // entry is used.
            date.first == now.get(Calendar.YEAR) && date.second == now.get(Calendar.MONTH) + 1 && date.third == now.get(Calendar.DAY_OF_MONTH)
        }
        withContext(Dispatchers.Main) {
            // With no entry for today both texts show "--"; otherwise the first shows systolic
            // over diastolic, such as "130/85".
            fragment.mDataBinding.tvLatestBp.text = if (today == null) "--" else "${today.sbp_num}/${today.dbp_num}"
            fragment.mDataBinding.tvLevelBp.text = today?.status_name ?: "--"
        }
    }
}

/** Blood-pressure counts of the range: all, normal, abnormal, then the two first levels. */
class BloodPressureRangeLoader(
    private val fragment: HomePhoneFreeFragment, private val beginDate: String, private val endDate: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = fragment.getBloodPressureViewModel().getBloodPressureInfo(beginDate, endDate)
        if (result !is ApiResult.Success) return
        val info = result.data
        // A null status_list counts as empty, so both level texts then show "--".
        val levels = info.status_list.orEmpty()
        withContext(Dispatchers.Main) {
            val b = fragment.mDataBinding
            // Each count is suffixed with 次; for example, a total_count of 7 shows as "7次".
            b.tvStatFirst.text = "${info.total_count}次"
            b.tvStatSecond.text = "${info.normal_count}次"
            b.tvStatThird.text = "${info.warning_count}次"
            // Only the first two levels in status_list order are shown, each as its name followed
            // by its count.
            b.tvStatFourth.text = levels.getOrNull(0)?.let { "${it.status_name} ${it.total_count}次" } ?: "--"
            b.tvStatFifth.text = levels.getOrNull(1)?.let { "${it.status_name} ${it.total_count}次" } ?: "--"
        }
    }
}
