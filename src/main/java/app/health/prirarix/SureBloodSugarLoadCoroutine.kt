/*
 * Loads blood sugar records with the given parameters through the fragment's view model and shows
 * the first record in the value, time and status views. An empty list sets placeholder text, and
 * any non-success result returns without changing the views.
 */
package app.health.prirarix

import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.SureBloodPressureFragment
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.network.api.model.BloodSugarResponse
import kotlinx.coroutines.CoroutineScope

/** 加载血糖数据协程，用于 SureBloodPressureFragment */
internal class SureBloodSugarLoadCoroutine(
    private val fragment: SureBloodPressureFragment,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        when (val result = viewModel.getBloodSugarRecord(params)) {
            is ApiResult.Success<*> -> {
                // Throws ClassCastException if the success data is not a BloodSugarResponse.
                val response = result.data as BloodSugarResponse
                val firstItem = response.list.firstOrNull()
                fragment.mDataBinding.apply {
                    if (firstItem == null) {
                        bsValue.text = "暂无"
                        root.findViewById<TextView>(R.id.bs_time)?.text = "未添加记录"
                        bsStatus.text = "未知"
                    } else {
                        // mmol_num is set as it is, with no "--" fallback like the one the blood
                        // pressure loader uses.
                        bsValue.text = firstItem.mmol_num
                        root.findViewById<TextView>(R.id.bs_time)?.text = firstItem.created_time?:"未添加记录"
                        // Codes 0 and 1 both show "低血糖". A code outside 0 to 3, or null, leaves
                        // bsStatus with whatever text it had before.
                        when (firstItem.status) {
                            0, 1 -> bsStatus.text = "低血糖"
                            2 -> bsStatus.text = "正常血糖"
                            3 -> bsStatus.text = "高血糖"
                            else -> {}
                        }
                    }
                }
                return
            }
            else -> return
        }
    }
}
