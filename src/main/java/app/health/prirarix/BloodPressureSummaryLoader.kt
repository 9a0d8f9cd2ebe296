package app.health.prirarix

import app.event.PageEvent
import app.network.result.Failure
import app.network.result.Success
import com.ralterix.android.health.ui.fragment.HomePhoneFreeFragment
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import kotlinx.coroutines.coroutineScope

/**
 * Loads the counts for the startDate to endDate range into three views; a failure leaves them
 * unchanged.
 */
internal suspend fun HomePhoneFreeFragment.loadBloodPressureSummary(startDate:String, endDate:String)= coroutineScope {
    when(val r = bloodSugarViewModel.getBloodPressureSugarInfo(startDate,endDate))
    {
        is Success ->{
            val item = (r as Success).data as BloodPressureSugarInfoResponse
            // Posts a PageEvent carrying total_count before the views update.
            p5.e.b().f(PageEvent(0, item.total_count, 0, 5))
            mDataBinding.apply {
                allCount.text="${item.total_count}次"
                normalCount.text="${item.normal_count}次"
                abnormalCount.text="${item.warning_count}次"

            }
        }
        is Failure -> {
        }

    }

}
