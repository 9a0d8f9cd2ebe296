/*
 * Requests blood sugar statistics between startDate and endDate, posts a PageEvent carrying
 * total_count to the default EventBus, then writes the three counts into the home fragment's
 * views. On Failure nothing is posted and no view changes.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.HomeFragment
import com.ralterix.android.health.event.PageEvent
import org.greenrobot.eventbus.EventBus
import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success

suspend fun HomeFragment.homeBloodSugarUpdate(startDate: String, endDate: String) {
    val it = this
    val bloodSugarViewModel = it.bloodSugarViewModel
    when (val response = bloodSugarViewModel.getBloodPressureSugarInfo(startDate, endDate)) {
        is Success -> {
            val data = response.data
            val binding = mDataBinding
            EventBus.getDefault().post(PageEvent(0, response.data.total_count, 0, 5))
            binding.tvTotalCount.text = data.total_count.toString()
            binding.tvNormalCount.text = data.normal_count.toString()
            binding.tvWarningCount.text = data.warning_count.toString()
            // The adapter's rows are replaced only when status_list is non-null; a null list, or a
            // null adapter, leaves the current rows in place.
            data.status_list?.let {
                bloodSugarAdapter?.setNewInstance(it.toMutableList())
            }
        }

        is Failure -> {

        }
    }
}
