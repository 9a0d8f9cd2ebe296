/*
 * Suspend loaders and a click handler for the Whct blood-pressure and blood-sugar fragments. Each
 * range loader fetches through the fragment's view model on the dispatcher that invokes it, then
 * switches to Main only to write its counters. A failed fetch returns early and leaves the screen
 * unchanged.
 */
package handlers

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.health.prirarix.loadBloodPressureSugar
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.ui.fragment.WhctBloodPressureFragment
import com.ralterix.android.health.ui.fragment.WhctBloodSugarFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Latest blood pressure of the Whct dashboard. */
class BloodPressureLoader(private val fragment: WhctBloodPressureFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The whole call runs on the main dispatcher, so the fragment's loadBloodPressureSugar
        // starts there.
        withContext(Dispatchers.Main) { fragment.loadBloodPressureSugar() }
    }
}

/** Blood-pressure counts of the range: all, normal, abnormal. */
class BloodPressureRangeLoader(
    private val fragment: WhctBloodPressureFragment, private val beginDate: String, private val endDate: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The view-model fetch runs on the caller's dispatcher; the view writes below are the only
        // part moved to Main.
        val result = (fragment.bloodPressureViewModel.value as BloodPressureViewModel).getBloodPressureInfo(beginDate, endDate)
        // Any non-success result leaves the three counters showing their previous text.
        if (result !is ApiResult.Success) return
        withContext(Dispatchers.Main) {
            // Counts are shown as bare numbers; for example, a total_count of 12 appears as "12".
            fragment.binding.tv0931.text = "${result.data.total_count}"
            fragment.binding.tv0942.text = "${result.data.normal_count}"
            fragment.binding.tv16a1.text = "${result.data.warning_count}"
        }
    }
}

/** Blood-sugar counts of the range: all, normal, abnormal. */
class BloodSugarRangeLoader(
    private val fragment: WhctBloodSugarFragment, private val beginDate: String, private val endDate: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.bloodSugarViewModel.value as BloodSugarViewModel).getBloodPressureSugarInfo(beginDate, endDate)
        if (result !is ApiResult.Success) return
        withContext(Dispatchers.Main) {
            fragment.binding.tv0931.text = "${result.data.total_count}"
            // The normal count is found by id on the root view rather than through a binding
            // field, unlike its neighbours.
            fragment.binding.root.findViewById<TextView>(R.id.tv_0942).text = "${result.data.normal_count}"
            fragment.binding.tv16a1.text = "${result.data.warning_count}"
        }
    }
}

/** 0 more records, 1 calendar, 2 records. */
class BloodSugarClickHandler(private val fragment: WhctBloodSugarFragment, private val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val ctx = fragment.requireContext()
        // Index 1 opens CalendarBSActivity. Every other index, 0 and 2 included, opens the record
        // screen with type 0.
        if (index == 1) ctx.startActivity(Intent(ctx, CalendarBSActivity::class.java)) else BloodSugarRecordActivity.start(0, ctx)
    }
}
