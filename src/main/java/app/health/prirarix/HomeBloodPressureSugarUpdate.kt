/*
 * Fetches the latest blood pressure and sugar values through the view model and writes them into
 * the home fragment's text views. Any null value shows as "-", and mmol_num also shows "-" when
 * isNumeric rejects it. On Failure the views keep their previous text.
 */
package app.health.prirarix

import com.ralterix.android.health.ui.fragment.HomeFragment
import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success
import util.isNumeric
import java.math.BigDecimal
import java.math.RoundingMode

suspend fun HomeFragment.homeBloodPressureSugarUpdate() {
    val it = this
    val bloodPressureSugarViewModel = it.bloodPressureSugarViewModel
    when (val response = bloodPressureSugarViewModel.getBloodPressureSugarData()) {
        is Success -> {
            val data = response.data
            val binding = mDataBinding
            binding.tvSbpNum.text = data.sbp_num ?: "-"
            binding.tvDbpNum.text = data.dbp_num ?: "-"
            // Non-numeric values are shown as "-", numeric ones truncated to one decimal
            data.mmol_num?.run {
                binding.tvMmolNum.text =
                    if (this.isNumeric()) {
                        BigDecimal(this).setScale(1, RoundingMode.DOWN).toDouble().toString()
                    } else {
                        "-"
                    }
            } ?: kotlin.run {
                binding.tvMmolNum.text = "-"
            }
            binding.tvPulse.text = data.pulse ?: "-"
        }

        is Failure -> {

        }
    }
}
