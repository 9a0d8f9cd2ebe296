/*
 * Fetches blood pressure records for the date range through the fragment's view model. On success
 * it posts a PageEvent carrying the total count on the default EventBus, then writes the three
 * counts into the bound views and the records into the adapter.
 */
package app.health.prirarix

import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import com.ralterix.android.health.event.PageEvent

class BloodPressureLoader(
    private val fragment: BloodPressureFragment,
    private val startDate: String,
    private val endDate: String
) {
    suspend fun load() {
        when (val result =  fragment.viewModel().getBloodPressureInfo(startDate, endDate)) {
            is Success -> {
                // The cast assumes a Success from this call carries a
                // BloodPressureSugarInfoResponse, and any other payload throws ClassCastException.
                val response = result.data as BloodPressureSugarInfoResponse
                org.greenrobot.eventbus.EventBus.getDefault().post(PageEvent(response.total_count))
                fragment.mDataBinding.tvTotalCount.text = response.total_count.toString()
                fragment.mDataBinding.tvNormalCount.text = response.normal_count.toString()
                fragment.mDataBinding.tvWarningCount.text = response.warning_count.toString()
                // A null status_list leaves the adapter's current items in place rather than
                // clearing them.
                response.status_list?.let { list ->
                    fragment.mAdapter.setList(list)
                }
            }

            is Failure -> {

            }

        }
    }
}
