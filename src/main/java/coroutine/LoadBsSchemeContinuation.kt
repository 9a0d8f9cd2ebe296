package coroutine

import android.graphics.Color
import com.haibin.calendarview.Calendar
import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Marks a month's blood sugar readings on the BS calendar, then lists that month's readings from page 1. */
class LoadBsSchemeContinuation(
    private val activity: CalendarBSActivity,
    private val month: String,
    @Suppress("UNUSED_PARAMETER") hideToday: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = activity.viewModel.value.getBloodSugarCalendar(month)
        if (result is ApiResult.Success) {
            val map = HashMap<String, Calendar>()
            result.data.list?.forEach { item ->
                val info = item.info ?: return@forEach
                val parts = info.to_date.split("-")
                val day = Calendar()
                day.year = parts[0].toInt()
                day.month = parts[1].toInt()
                day.day = parts[2].toInt()
                day.schemeColor = when (info.status) {
                    0, 1 -> Color.parseColor("#335DFF")
                    2 -> Color.parseColor("#00B174")
                    else -> Color.parseColor("#FF2B5E")
                }
                day.statusColor = day.schemeColor
                day.status = info.status
                day.scheme = day.day.toString()
                day.addScheme(Calendar.Scheme())
                day.statusName = info.status_name
                day.mmolNum = info.mmol_num
                map[day.toString()] = day
            }
            activity.binding.calendarView.setSchemeDate(map)
        }
        activity.month = month
        activity.page = 1
        activity.loadData()
    }
}

/** Next page of the shown month's blood sugar readings on the BS calendar screen. */
class LoadMoreBsContinuation(
    private val activity: CalendarBSActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val month = activity.month ?: return
        val params = hashMapOf(
            "beginDate" to "$month-01", "endDate" to "$month-31",
            "page" to activity.pageIndex.toString(), "pageSize" to activity.pageSize.toString()
        )
        val module = activity.adapter.loadMoreModule
        val result = activity.viewModel.value.fetchBloodSugarList(params)
        if (result is ApiResult.Success) {
            if (activity.pageIndex == 1) activity.adapter.setList(result.data.list) else activity.adapter.addData(result.data.list)
            if (result.data.total > activity.pageSize * activity.pageIndex) module.loadMoreComplete() else module.loadMoreEnd(false)
            activity.pageIndex++
        } else {
            module.loadMoreFail()
        }
    }
}
