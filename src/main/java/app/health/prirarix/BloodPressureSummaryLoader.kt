/*
 * Fetches blood-pressure/sugar counts for a date range through the fragment's view model. On
 * success it posts a page event carrying the total and fills the total, normal and abnormal count
 * labels.
 */
package app.health.prirarix

import com.ralterix.android.health.event.PageEvent
import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success
import com.ralterix.android.health.ui.fragment.HomePhoneFreeFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import kotlinx.coroutines.coroutineScope

internal suspend fun HomePhoneFreeFragment.loadBloodPressureSummary(startDate:String, endDate:String)= coroutineScope {
    when(val r = (bloodSugarViewModel.value as BloodSugarViewModel).getBloodPressureSugarInfo(startDate,endDate))
    {
        is Success ->{
            val item = (r as Success).data as BloodPressureSugarInfoResponse
            // Only total_count varies here; the other three event arguments are fixed at 0, 0 and
            // 5.
            org.greenrobot.eventbus.EventBus.getDefault().post(PageEvent(0, item.total_count, 0, 5))
            mDataBinding.apply {
                // Each count is followed by 次, so a total_count of 12 shows as 12次; a Failure
                // result leaves every label unchanged.
                allCount.text="${item.total_count}次"
                normalCount.text="${item.normal_count}次"
                abnormalCount.text="${item.warning_count}次"

            }
        }
        is Failure -> {
        }

    }

}
