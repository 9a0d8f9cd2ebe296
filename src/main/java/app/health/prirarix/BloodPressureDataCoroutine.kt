/*
 * Fetches the combined blood pressure and sugar data and shows the latest systolic/diastolic pair
 * in the fragment; a failure changes nothing.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse
import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success

suspend fun BloodPressureDataCoroutine(fragment: WhyBloodPressureFragment) {
    when (val response = (fragment.bloodPressureSugarViewModel.value as BloodPressureSugarViewModel).fetchBloodPressureSugarData()) {
        is Success<*> -> {
            // Each null reading becomes "-", so sbp_num 120 with a null dbp_num shows as "120/-",
            // and two nulls show as "-/-".
            val bean = response.value as BloodPressureSugarDataResponse
            // UI更新逻辑
            fragment.binding.tvLatestPressure.text = "${bean.sbp_num ?: "-"}/${bean.dbp_num ?: "-"}"
        }
        is Failure<*> -> {
        }
    }
}
