/*
 * Asks the fragment's blood pressure view model for info over the given range and, on success,
 * writes the three counts into the fragment's text views; a failure leaves whatever was shown
 * before.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.repository.network.api.model.BloodPressureSugarInfoResponse
import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success

/**
 * Fills the three counters from one info response. The dates go to the view model unchanged.
 */
suspend fun BloodPressureCountCoroutine(fragment: WhyBloodPressureFragment, beginDate: String,endDate: String) {
    // The "as" cast throws ClassCastException if the held value is some other view model type.
    when (val response = (fragment.bloodPressureViewModel.value as BloodPressureViewModel).fetchBloodPressureInfo(beginDate, endDate)) {
        is Success<*> -> {
            // A Success that carries another payload type fails here with ClassCastException.
            val bean : BloodPressureSugarInfoResponse = response.value as BloodPressureSugarInfoResponse
            fragment.binding.tvTotalCount.text = bean.total_count.toString()//总的测量报告数
            fragment.binding.tvNormalCount.text = bean.normal_count.toString()//评估正常
            fragment.binding.tvWarningCount.text = bean. warning_count.toString()//评估预警
        }
        is Failure<*> -> {
        }
    }
}
