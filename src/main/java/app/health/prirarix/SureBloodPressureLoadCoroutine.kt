/*
 * Loads blood pressure records with the given parameters through the fragment's view model and
 * shows the first record in the fragment's binding. On a success result, the first list item fills
 * the systolic, diastolic, time and status views, and an empty list fills them with placeholder
 * text. Any other result returns without touching the views.
 */
package app.health.prirarix

import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.SureBloodPressureFragment
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.network.api.model.BloodPressureResponse
import kotlinx.coroutines.CoroutineScope

/** 血压加载协程，用于 SureBloodPressureFragment */
internal class SureBloodPressureLoadCoroutine(
    private val fragment: SureBloodPressureFragment,
    private val params: HashMap<String, Any>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        when (val result = viewModel.getBloodPressureRecord(params)) {
            is ApiResult.Success<*> -> {
                // Throws ClassCastException if the success data is not a BloodPressureResponse.
                val response = result.data as BloodPressureResponse
                val firstItem = response.list.firstOrNull()
                fragment.mDataBinding.apply {
                    if (firstItem == null) {
                        sbpValue.text = "暂无"
                        dbpValue.text = "暂无"
                        // The time view is looked up by id and skipped if it is not in the layout.
                        root.findViewById<TextView>(R.id.bp_time)?.text = "未添加记录"
                        bpStatus.text = "未知"
                    } else {
                        // A missing systolic or diastolic value shows as "--", and a missing
                        // creation time shows as "未添加记录".
                        sbpValue.text = firstItem.sbp_num ?: "--"
                        dbpValue.text = firstItem.dbp_num ?: "--"
                        root.findViewById<TextView>(R.id.bp_time)?.text = firstItem.created_time?:"未添加记录"
                        // Status codes 0 to 5 map to labels, so for example 3 gives "高血压一期". Any
                        // other code, including null, shows "及时就医".
                        when (firstItem.status) {
                            0 -> bpStatus.text = "低血压"
                            1 -> bpStatus.text = "正常血压"
                            2 -> bpStatus.text = "正常偏高"
                            3 -> bpStatus.text = "高血压一期"
                            4 -> bpStatus.text = "高血压二期"
                            5 -> bpStatus.text = "高血压三期"
                            else -> bpStatus.text = "及时就医"
                        }
                    }
                }
                return
            }
            else -> return
        }
    }
}
