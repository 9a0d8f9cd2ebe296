/*
 * Runs as a coroutine body that asks the fragment's blood pressure view model for records matching
 * the given query map. When the call returns Success, it fills the fragment's latest-reading views
 * from the first record in the response list. An empty list writes fixed placeholder text into all
 * four views. Any non-Success result leaves every view as it was. Views are written in the same
 * scope the query resumes in, so it has to run where views may be touched.
 */
package app.health.prirarix

import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.FreeBloodPressureFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.repository.network.api.model.BloodPressureResponse
import kotlinx.coroutines.CoroutineScope
import com.ralterix.android.repository.ApiResult.Success
import java.util.HashMap

/** 按查询参数获取血压记录，并把最新一条显示到页面上 */
class BloodPressureLoadCoroutine2(
    private val fragment: FreeBloodPressureFragment,
    private val queryParams: HashMap<String, Any>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only the scope comes from the caller; the fragment and the query map come from the
     * constructor, and the map is read as it stands when the query is made.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast assumes the fragment's view model holder yields a BloodPressureViewModel; any
        // other type throws ClassCastException before the query runs.
        val result = (fragment.viewModel.value as BloodPressureViewModel).queryBloodPressure(queryParams)
        if (result is Success) {
            // Only the first element is shown, so the order of the response list decides which
            // record counts as latest; firstOrNull sends an empty list to the placeholder branch.
            val bean = (result.data as BloodPressureResponse).list.firstOrNull()
            if (bean == null) {
                fragment.binding.tvSbp.text = "\u6682\u65e0"
                fragment.binding.tvDbp.text = "\u6682\u65e0"
                // The created-time view is looked up inside layoutLatest on each run, and the safe
                // call skips the write if that id is not found there.
                fragment.binding.layoutLatest.findViewById<TextView>(R.id.tv_blood_pressure_created_time)?.text = "\u6682\u65e0"
                fragment.binding.tvStatus.text = "\u672a\u77e5"
            } else {
                // A null systolic or diastolic value shows "--" rather than the placeholder, so a
                // record with a missing field looks different from no record at all.
                fragment.binding.tvSbp.text = bean.sbp_num ?: "--"
                fragment.binding.tvDbp.text = bean.dbp_num ?: "--"
                fragment.binding.layoutLatest.findViewById<TextView>(R.id.tv_blood_pressure_created_time)?.text =
                    bean.created_time ?: "\u6682\u65e0"
                // 按记录的血压等级显示状态文字
                when (bean.status) {
                    // A status outside 0..5 shows the record's own status name, or the empty
                    // list's unknown label without one, so no earlier record's label stays.
                    0 -> fragment.binding.tvStatus.text = "\u4f4e\u8840\u538b"
                    1 -> fragment.binding.tvStatus.text = "\u6b63\u5e38\u8840\u538b"
                    2 -> fragment.binding.tvStatus.text = "\u6b63\u5e38\u504f\u9ad8"
                    3 -> fragment.binding.tvStatus.text = "\u9ad8\u8840\u538b\u4e00\u671f"
                    4 -> fragment.binding.tvStatus.text = "\u9ad8\u8840\u538b\u4e8c\u671f"
                    5 -> fragment.binding.tvStatus.text = "\u9ad8\u8840\u538b\u4e09\u671f"
                    else -> fragment.binding.tvStatus.text = bean.status_name ?: "\u672a\u77e5"
                }
            }
        }
    }
}
