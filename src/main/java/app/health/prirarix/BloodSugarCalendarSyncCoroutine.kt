/*
 * Builds today's year, month and day as zero-padded strings and requests the blood sugar calendar
 * for the year-month key. It then scans the returned entries for ones whose info date equals
 * today. Each match launches TodayBloodSugarUpdate on the Main dispatcher in the fragment's
 * lifecycle scope, so only the view update is sent to the main thread.
 */
package app.health.prirarix

import androidx.lifecycle.lifecycleScope
import com.ralterix.android.health.ui.fragment.WhxmBloodSugarFragment
import com.ralterix.android.repository.network.api.model.BloodSugarCalendarResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ralterix.android.repository.ApiResult.Success
import app.util.time.DateFormatUtil
import java.text.SimpleDateFormat
import java.util.Locale

/** 查询本月的血糖日历，若有今天的记录则在主线程中显示 */
class BloodSugarCalendarSyncCoroutine(
    private val fragment: WhxmBloodSugarFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // One timestamp feeds all three formatters, so year, month and day come from the same
        // instant; month 3 formats as "03", giving a key like year-03.
        val currentTimeMillis = System.currentTimeMillis()
        val year = SimpleDateFormat("yyyy", Locale.getDefault()).format(currentTimeMillis)
        val month = SimpleDateFormat("MM", Locale.getDefault()).format(currentTimeMillis)
        val day = SimpleDateFormat("dd", Locale.getDefault()).format(currentTimeMillis)
        val result = fragment.viewModel.getCalendarList("$year-$month")
        if (result is Success) {
            val list = (result.data as BloodSugarCalendarResponse).list
            // A non-Success result, a null list or an entry with null info is skipped without any
            // update.
            if (list != null) {
                for (bean in list) {
                    val info = bean.info
                    if (info != null) {
                        val (infoYear, infoMonth, infoDay) = DateFormatUtil.parseDate(info.to_date)
                        // toInt turns the padded strings back into numbers, so "03" matches a
                        // parsed month of 3.
                        if (infoYear == year.toInt() && infoMonth == month.toInt() && infoDay == day.toInt()) {
                            // There is no break after a match, so every entry dated today launches
                            // its own update.
                            fragment.lifecycleScope.launch(Dispatchers.Main, block = TodayBloodSugarUpdate(fragment, info))
                        }
                    }
                }
            }
        }
    }
}
