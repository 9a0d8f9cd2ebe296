package app.health.prirarix

import app.dialog2.showFragmentTipWithType
import com.haibin.calendarview.Calendar
import com.ralterix.android.health.dialog.VipBenefitsDialog
import com.ralterix.android.health.ui.fragment.HistoryFragment
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import prirarix.dayScheme

/** Marks a month of blood sugar readings on the history page (see [loadBloodSugarCalendar]). */
class LoadBloodSugarCalendar(
    private val fragment: HistoryFragment,
    private val month: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadBloodSugarCalendar(month)
}

/** Marks a month of blood pressure readings on the history page's pressure calendar. */
class LoadBloodPressureCalendar(
    private val fragment: HistoryFragment,
    private val month: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = fragment.bloodPressureViewModel.getBloodPressureCalendar(month)
        if (result !is ApiResult.Success) return
        val map = HashMap<String, Calendar>()
        result.data.list?.forEach { item ->
            val info = item.info ?: return@forEach
            val day = dayScheme(info.to_date, info.status, info.status_name, fragment.resolveStatusColor(info.status_color, info.status))
            day.sbpNum = info.sbp_num
            day.dbpNum = info.dbp_num
            map[day.toString()] = day
        }
        fragment.pressureCalendar().setSchemeDate(map)
    }
}

/** Reward ad earned: the gated export runs once past the VIP gate (0 blood pressure, 1 blood sugar), then its filter is cleared. */
class AdRewardAction(private val fragment: HistoryFragment, private val callback: () -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        if (index == 1) fragment.exportRecords(true) else fragment.exportPressureRecords(true)
        HistoryActionRunner(fragment, callback, index)()
    }
}

/** Reward ad closed (code -100): goes on as after the reward. */
class AdFailAction(private val fragment: HistoryFragment, private val callback: () -> Unit, private val index: Int) : (Any?) -> Unit {
    override fun invoke(code: Any?) {
        if (code == -100) AdRewardAction(fragment, callback, index)()
    }
}

/** Blood sugar level table for the history page's "?". */
suspend fun loadBloodSugarStatusForDialog(fragment: HistoryFragment): List<*> =
    (fragment.statusStore.value as BloodPressureSuagrStatusStoreImpl).getBloodSugarStatus()

/** Blood pressure export after the filter: needs a time range and records, then VIP / export switch, else the VIP dialog. */
suspend fun HistoryFragment.exportBloodPressureRecords(position: Int, params: HashMap<String, String>) {
    val result = bloodPressureViewModel.getRecordList(params)
    if (result !is ApiResult.Success) return
    when {
        position == -1 -> showFragmentTipWithType("请选择要导出的筛选时间")
        result.data.list.isEmpty() -> showFragmentTipWithType("当前没有可导出的记录！")
        hasVipAccess() -> exportPressureRecords()
        else -> VipBenefitsDialog(requireContext(), HistoryActionClick(this, 5), HistoryActionClick(this, 6)).show()
    }
}
