/*
 * Loads blood sugar records with the given query map and shows the last one in the list as the
 * current reading, with its time and a status label. An empty list shows placeholders, and a
 * failure changes nothing.
 */
package app.health.prirarix

import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.FreeBloodSugarFragment
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.network.api.model.BloodSugarBean
import com.ralterix.android.repository.network.api.model.BloodSugarResponse
import com.ralterix.android.repository.ApiResult.Failure
import com.ralterix.android.repository.ApiResult.Success

suspend fun BloodSugarLoadCoroutine(fragment: FreeBloodSugarFragment, map: HashMap<String, Any>) {
    when (val response = (fragment.viewModel.value as BloodSugarViewModel).fetchBloodSugarList(map)) {
        is Success<*> -> {
            val lists = (response.value as BloodSugarResponse).list
            var bean: BloodSugarBean? = null
            if (lists.isNotEmpty()) {
                bean = lists.last()
            }
            if (bean == null) {
                fragment.binding.tvBloodSugar.text = "暂无"
                // The time view is looked up by id rather than through the binding and may be
                // absent, in which case its text is skipped.
                val timeView: TextView? = fragment.binding.root.findViewById(R.id.time)
                timeView?.text ="暂无"
                fragment.binding.tvBloodSugarStatus.text = "未知"
            } else {
                val content = bean.mmol_num
                fragment.binding.tvBloodSugar.text = content
                val timeView: TextView? = fragment.binding.root.findViewById(R.id.time)
                timeView?.text = bean.created_time
                // Status 0 or 1 shows the low label, 2 normal and 3 high; any other value leaves
                // the previous status text in place.
                when (bean.status) {
                    0, 1 -> fragment.binding.tvBloodSugarStatus.text = "低血糖"
                    2 -> fragment.binding.tvBloodSugarStatus.text = "正常血糖"
                    3 -> fragment.binding.tvBloodSugarStatus.text = "高血糖"

                }
            }
        }

        is Failure<*> -> {

        }
    }
}
