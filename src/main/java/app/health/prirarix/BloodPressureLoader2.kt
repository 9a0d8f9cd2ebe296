package app.health.prirarix

import app.network.result.Failure
import app.network.result.Success
import com.ralterix.android.health.ui.fragment.WhctBloodPressureFragment
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse
import kotlinx.coroutines.coroutineScope

/**
 * Fills the two title views with sbp_num and dbp_num; a failed request leaves them as they are.
 */
internal suspend fun WhctBloodPressureFragment.loadBloodPressureSugar()= coroutineScope {
    when(val r = bloodPressureSugarViewModel.getBloodPressureSugarData())
    {
        is Success ->{
            val response = r.data as BloodPressureSugarDataResponse
            mDataBinding.apply {
                // A missing value shows "-".
                bpSbpTitle.text=response.sbp_num?:"-"
                bpDbpTitle.text=response.dbp_num?:"-"
            }
        }
        is Failure -> {
        }

    }

}
