/*
 * Fetches the VIP plans, marks the first as selected and shows them, doing all UI work on the main
 * thread.
 */
package coroutine

import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads the VIP plans into the cards and selects the first one. */
class VipInitDataJob(private val activity: VipBenefitsActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = activity.getViewModel().getVipList()
        // A failed fetch leaves the screen unchanged.
        if (result !is ApiResult.Success) return
        val plans = result.data.list
        plans.forEachIndexed { i, plan -> plan.isSelect = i == 0 }
        withContext(Dispatchers.Main) {
            activity.adapter.setList(plans)
            // With an empty list the adapter is emptied, and the tip text and pay type keep their
            // values.
            plans.firstOrNull()?.let { activity.tipText = it.title ?: ""; activity.selectedPayType = it.type }
        }
    }
}
