/*
 * Drives the combined blood pressure and blood sugar dashboard. Click handlers open record pages,
 * add pages or the VIP page. The range tabs set one range index shared by both kinds and reload
 * four panels. Suspend loaders fetch through the fragment's view models and write to the binding
 * on the main dispatcher, and each one returns quietly on any result that is not Success, leaving
 * the old text in place. CurrentDataLoader runs the first load and then keeps collecting the
 * user-info flow to refresh the VIP bar.
 */
package app.health.prirarix

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.store.BloodPressureStatusStore2
import com.ralterix.android.health.databinding.FragmentBloodPressureSugarBinding
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.BloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.BloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.LoginActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.BloodPressureSugarFragment
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

/** Opens the VIP page (guests: login) for a non-VIP user. */
fun openVipOrLogin(context: android.content.Context) {
    val store = GlobalContext.get().get<BloodPressureStatusStore2>()
    // isGuest() != false also treats null as a guest, so an unknown state leads to login rather
    // than the VIP page.
    val target = if (store.isGuest() != false) LoginActivity::class.java else VipBenefitsActivity::class.java
    context.startActivity(Intent(context, target))
}

/** Range tab texts: the chosen one is highlighted. */
fun selectTab(tabs: List<TextView>, index: Int) {
    // Every tab is set, so exactly one is selected when index is inside the list; an index outside
    // it leaves all tabs unselected and grey.
    tabs.forEachIndexed { i, tab ->
        tab.isSelected = i == index
        tab.setTextColor(if (i == index) Color.parseColor("#0E7AFF") else Color.parseColor("#666666"))
    }
}

/** 0 VIP bar, 1 BP records, 2 add BP, 3 BS records, 4 add BS. */
class ClickListener(private val fragment: BloodPressureSugarFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val ctx = fragment.requireContext()
        when (kind) {
            0 -> openVipOrLogin(ctx)
            // Each record page is started with the dashboard's range index for its own kind of
            // reading.
            1 -> BloodPressureRecordActivity.start(fragment.rangeIndex, ctx)
            2 -> ctx.startActivity(Intent(ctx, AddBloodPressureRecordActivity::class.java))
            3 -> BloodSugarRecordActivity.start(fragment.sugarRangeIndex, ctx)
            else -> ctx.startActivity(Intent(ctx, AddBloodSugarRecordActivity::class.java))
        }
    }
}

/** Range tabs: 2 last 7 days, 0 last 30 days, 1 last 90 days. */
class RangeSelectListener(
    private val fragment: BloodPressureSugarFragment,
    private val binding: FragmentBloodPressureSugarBinding,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Maps the tab kind to a range index: kind 2 gives 0, kind 0 gives 1 and any other kind
        // gives 2. This matches the week, month and three-month order of the tab list below.
        val range = when (kind) { 2 -> 0; 0 -> 1; else -> 2 }
        selectTab(listOf(binding.stvBloodPressureSugarNearlyAWeek, binding.stvBloodPressureSugarNearlyAMonth, binding.stvBloodPressureSugarNearlyThreeMonths), range)
        // Both kinds share one range, so a single tab press moves blood pressure and blood sugar
        // together.
        fragment.rangeIndex = range
        fragment.sugarRangeIndex = range
        fragment.loadBloodPressureByRange()
        fragment.loadBloodSugarByRange()
        fragment.loadBloodPressurePage()
        fragment.loadBloodSugarPage()
    }
}

/** First load of the dashboard, then keeps the VIP bar in step with the user's VIP state. */
class CurrentDataLoader(private val fragment: BloodPressureSugarFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val b = fragment.dataBinding
        // Highlights the tab of the stored range before loading, so the tabs match the data that
        // follows.
        selectTab(listOf(b.stvBloodPressureSugarNearlyAWeek, b.stvBloodPressureSugarNearlyAMonth, b.stvBloodPressureSugarNearlyThreeMonths), fragment.rangeIndex)
        fragment.loadAllData()
        // collect suspends until the flow completes, so this loader stays active while the flow
        // keeps emitting; each user info it emits reruns the VIP bar update on the same scope.
        GlobalContext.get().get<BloodPressureStatusStore2>().userInfoFlow().collect { info ->
            BloodPressureSugarVipUpdate(info, fragment, null).invoke(scope, null)
        }
    }
}

/** Latest BP (systolic / diastolic / pulse) and latest sugar value. */
class BloodPressureSugarSummaryLoader(private val fragment: BloodPressureSugarFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.bloodPressureSugarViewModel.value as BloodPressureSugarViewModel).getBloodPressureSugarData()
        if (result !is ApiResult.Success) return
        withContext(Dispatchers.Main) {
            val b = fragment.dataBinding
            // A null reading shows "--" instead of blank text.
            b.tvBloodPressureLatestSystolic.text = result.data.sbp_num ?: "--"
            b.tvBloodPressureLatestDiastolic.text = result.data.dbp_num ?: "--"
            b.tvBloodPressureLatestPulse.text = result.data.pulse ?: "--"
            b.tvBloodSugarLatestValue.text = result.data.mmol_num ?: "--"
        }
    }
}

/** Counts of a range as the dashboards show them. */
fun countText(total: Int, normal: Int, warning: Int) = "共${total}次 正常${normal}次 异常${warning}次"

/** BP counts of the chosen range. */
class BloodPressureRangeLoader(
    private val fragment: BloodPressureSugarFragment, private val beginDate: String, private val endDate: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.bloodPressureViewModel.value as BloodPressureViewModel).getBloodPressureInfo(beginDate, endDate)
        if (result !is ApiResult.Success) return
        withContext(Dispatchers.Main) {
            // countText puts the total, normal and warning counts in that order, so 10, 8 and 2
            // read as ten in all, eight normal and two abnormal.
            fragment.dataBinding.tvBloodPressureIndexLabel.text = countText(result.data.total_count, result.data.normal_count, result.data.warning_count)
        }
    }
}

/** Sugar counts of the chosen range. */
class BloodSugarRangeLoader(
    private val fragment: BloodPressureSugarFragment, private val beginDate: String, private val endDate: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.bloodSugarViewModel.value as BloodSugarViewModel).getBloodPressureSugarInfo(beginDate, endDate)
        if (result !is ApiResult.Success) return
        withContext(Dispatchers.Main) {
            // Same layout as the pressure counts, filled from the sugar result's counts.
            fragment.dataBinding.tvBloodSugarIndexLabel.text = countText(result.data.total_count, result.data.normal_count, result.data.warning_count)
        }
    }
}

/** Newest BP rows of the range; the newest one's level is shown as the recommendation. */
class BloodPressurePageLoader(
    private val fragment: BloodPressureSugarFragment, private val params: HashMap<String, String>, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.bloodPressureViewModel.value as BloodPressureViewModel).getRecordList(params)
        if (result !is ApiResult.Success) return
        withContext(Dispatchers.Main) {
            // If bloodPressureAdapter is null, the list is skipped, but the recommendation text is
            // still set.
            fragment.bloodPressureAdapter?.setList(result.data.list)
            // An empty list, or a newest row with no status name, shows empty text here.
            fragment.dataBinding.tvBloodPressureRecommendedType.text = result.data.list.firstOrNull()?.status_name.orEmpty()
        }
    }
}

/** Newest sugar rows of the range; the newest one's time and level head the card. */
class BloodSugarPageLoader(
    private val fragment: BloodPressureSugarFragment, private val params: HashMap<String, String>, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.bloodSugarViewModel.value as BloodSugarViewModel).fetchList(params)
        if (result !is ApiResult.Success) return
        withContext(Dispatchers.Main) {
            fragment.bloodSugarAdapter?.setList(result.data.list)
            val latest = result.data.list.firstOrNull()
            // An empty page clears both header texts; a missing time or status name on the newest
            // row clears only that text.
            fragment.dataBinding.tvBloodSugarLatestTime.text = latest?.created_time.orEmpty()
            fragment.dataBinding.tvBloodSugarLatestDailyValue.text = latest?.status_name.orEmpty()
        }
    }
}
