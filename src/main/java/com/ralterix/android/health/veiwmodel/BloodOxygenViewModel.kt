/*
 * Blood-oxygen data access. It fetches paged records, submits a reading and fetches a month
 * calendar, each through apiCall on a service injected from Koin. Record fetches also emit a
 * paging status string on status; the flow buffers up to four emissions for slow collectors, and
 * emissions made with no collector are lost.
 */
package com.ralterix.android.health.veiwmodel

import androidx.lifecycle.ViewModel
import app.prirarix.data.bloodOxygenCalendarMapper
import app.prirarix.data.bloodOxygenMapper
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.apiCall
import com.ralterix.android.repository.network.api.BloodOxygenService
import com.ralterix.android.repository.network.api.model.BloodOxygenBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BloodOxygenViewModel : ViewModel(), KoinComponent {
    private val service: BloodOxygenService by inject()
    private val _status = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val status: SharedFlow<String> = _status

    suspend fun fetchBloodPressureRecords(query: Map<*, *>): ArrayList<BloodOxygenBean> {
        val params = query.toQuery()
        val result = apiCall(bloodOxygenMapper) { service.getBloodOxygenList(params) }
        // Any result other than Success posts loadMoreFail and returns an empty list.
        if (result !is ApiResult.Success) {
            _status.emit("loadMoreFail")
            return arrayListOf()
        }
        // A missing or non-numeric page counts as 1, and a missing pageSize as the number of rows
        // returned. For example, total 45 with page 2 and pageSize 20 gives 45 > 40, so
        // loadMoreComplete; a total of 40 gives loadMoreEnd.
        val page = params["page"]?.toIntOrNull() ?: 1
        val size = params["pageSize"]?.toIntOrNull() ?: result.data.list.size
        _status.emit(if (result.data.total > page * size) "loadMoreComplete" else "loadMoreEnd")
        return ArrayList(result.data.list)
    }

    /**
     * Identity mapper: the service's result is passed on unchanged inside the ApiResult.
     */
    suspend fun submitRecord(rate: String) = apiCall({ it: Any -> it }) { service.addBloodOxygenData(rate) }

    suspend fun getBloodOxygenCalendar(month: String) =
        apiCall(bloodOxygenCalendarMapper) { service.getBloodOxygenCalendar(month) }
}
