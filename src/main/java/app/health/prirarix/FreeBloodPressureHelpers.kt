/*
 * Supports the free blood pressure page with four blocks. One keeps the VIP entry updated from the
 * user-info flow, and one loads the level counts of a date range into the adapter and three tags.
 * One handles the range picked in a popup, and one fetches the level table for the standard
 * dialog.
 */
package app.health.prirarix

import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.store.BloodPressureStatusStore
import app.store.BloodPressureStatusStore2
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.FreeBloodPressureFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import kotlin.coroutines.Continuation

/** Keeps the VIP entry in step with the signed-in user's VIP state. */
class InitDataAction(private val fragment: FreeBloodPressureFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes, so this block stays active while the flow
        // keeps emitting, and each user info it emits runs the VIP updater.
        GlobalContext.get().get<BloodPressureStatusStore2>().userInfoFlow().collect { info ->
            FreeBloodPressureVipUpdater(fragment, null).invoke(info, null)
        }
    }
}

/** Level counts of the chosen range: the level list and the total / normal / abnormal tags. */
class LoadRecordsAction(
    private val fragment: FreeBloodPressureFragment, private val beginDate: String, private val endDate: String, completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = (fragment.viewModel.value as BloodPressureViewModel).getBloodPressureInfo(beginDate, endDate)
        if (result !is ApiResult.Success) return
        val info = result.data
        withContext(Dispatchers.Main) {
            // A null status list clears the adapter rather than keeping old rows; a null adapter
            // skips the list, but the tags are still set.
            fragment.adapter?.setList(info.status_list.orEmpty())
            // Each tag gets one count, so counts of 12, 9 and 3 fill the left, center and right
            // tags in that order.
            fragment.binding.leftTag.text = "共${info.total_count}次"
            fragment.binding.centerTag.text = "正常${info.normal_count}次"
            fragment.binding.rightTag.text = "异常${info.warning_count}次"
        }
    }
}

/** Range picked in the date popup: 0 last 7 days, 1 last 30 days, 2 last 90 days. */
class RangeOptionClickListener(
    private val fragment: FreeBloodPressureFragment, private val popup: PopupWindow, private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        popup.dismiss()
        when (index) {
            0 -> fragment.selectWeekTab()
            1 -> FreeBloodPressureFragment.selectMonthTab(fragment)
            else -> {
                // The three-month branch sets the range and colours the tabs here: tab 2 gets the
                // selected colour and background, and tabs 0 and 1 get the normal ones.
                fragment.selectedRange = 2
                val ctx = fragment.requireContext()
                listOf(fragment.binding.tvFirstTab, fragment.binding.tvSecondTab, fragment.binding.tvThirdTab).forEachIndexed { i, tab ->
                    tab.setTextColor(ContextCompat.getColor(ctx, if (i == 2) R.color.color_range_tab_selected else R.color.color_tab_text_normal))
                    tab.setBackgroundResource(if (i == 2) R.drawable.bg_range_tab_selected else R.drawable.bg_range_tab_normal)
                }
            }
        }
        // Records reload after each branch, whichever range was picked.
        fragment.loadRecords()
    }
}

/** Blood-pressure level table for the standard dialog. */
class BloodPressureHistoryLoader(private val fragment: FreeBloodPressureFragment) : suspend (CoroutineScope) -> List<BloodStatusBean> {
    /**
     * Casts the Koin store to BloodPressureSuagrStatusStoreImpl, which throws if a different
     * implementation is bound; the fragment is not read.
     */
    override suspend fun invoke(scope: CoroutineScope): List<BloodStatusBean> =
        (GlobalContext.get().get<BloodPressureStatusStore>() as BloodPressureSuagrStatusStoreImpl).getBloodPressureStatus()
}
