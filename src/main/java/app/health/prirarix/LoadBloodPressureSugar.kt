/*
 * Loads the latest blood-pressure/sugar data through the fragment's view model and puts sbp_num
 * and dbp_num into the two title labels, showing "-" for a null value.
 */
package app.health.prirarix

import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success
import com.ralterix.android.health.ui.fragment.WhctBloodPressureFragment
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse
import kotlinx.coroutines.coroutineScope

internal suspend fun WhctBloodPressureFragment.loadBloodPressureSugar()= coroutineScope {
    // A Failure result leaves both labels unchanged. The view model must be a
    // BloodPressureSugarViewModel or the cast throws.
    when(val r = (bloodPressureSugarViewModel.value as BloodPressureSugarViewModel).getBloodPressureSugarData())
    {
        is Success ->{
            val response = r.data as BloodPressureSugarDataResponse
            binding.apply {
                bpSbpTitle.text=response.sbp_num?:"-"
                bpDbpTitle.text=response.dbp_num?:"-"
            }
        }
        is Failure -> {
        }

    }

}
