/*
 * Loads the latest blood-pressure/sugar data through the fragment's view model and shows its mmol
 * value in bpDbpTitle, cut to one decimal. A Failure result changes nothing.
 */
package app.health.prirarix

import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success
import app.util.time.DateFormatUtil
import com.ralterix.android.health.ui.fragment.WhctBloodSugarFragment
import com.ralterix.android.repository.network.api.model.BloodPressureSugarDataResponse
import kotlinx.coroutines.coroutineScope
import java.math.BigDecimal
import java.math.RoundingMode

internal suspend fun WhctBloodSugarFragment.loadBloodSugar()= coroutineScope {
    when(val r = (bloodPressureSugarViewModel.value as BloodPressureSugarViewModel).getBloodPressureSugarData())
    {
        is Success ->{
            val response = r.data as BloodPressureSugarDataResponse
            binding.apply {
                bpDbpTitle.text= response.mmol_num?.let {
                    // 解析毫摩尔数字符串
                    if (DateFormatUtil.isNumeric(it)) {
                        // 保留1位小数
                        BigDecimal(it).setScale(1, RoundingMode.DOWN).toDouble().toString()
                    } else {
                        "-"
                    }
                } ?:"-" ?:"-"
            }
        }
        is Failure -> {
        }

    }

}
