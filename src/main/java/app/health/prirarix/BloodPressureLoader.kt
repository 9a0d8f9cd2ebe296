package app.health.prirarix

import apiresult.Failure
import apiresult.Success
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import event.PageEvent

class BloodPressureLoader(
    private val fragment: BloodPressureFragment,
    private val startDate: String,
    private val endDate: String
) {
    suspend fun load() {
        when (val result =  fragment.viewModel().getBloodPressureInfo(startDate, endDate)) {
            is Success -> {
                // This cast requires a Success from getBloodPressureInfo to carry a
                // BloodPressureSugarInfoResponse; any other payload throws ClassCastException.
                val response = result.data as BloodPressureSugarInfoResponse
                p5.e.b().f(PageEvent(response.total_count))
                fragment.mDataBinding.tvTotalCount.text = response.total_count.toString()
                fragment.mDataBinding.tvNormalCount.text = response.normal_count.toString()
                fragment.mDataBinding.tvWarningCount.text = response.warning_count.toString()
                // A null status list leaves the adapter as it was. A Failure changes nothing on
                // screen either.
                response.status_list?.let { list ->
                    fragment.mAdapter.r(list)
                }
            }

            is Failure -> {

            }

        }
    }
}
