/*
 * Wraps the blood-pressure network calls. Each method builds a call object around this repository,
 * runs it, and passes the response to apiCall with a mapper, which gives back an ApiResult. The
 * service and the status store are held as Lazy, so neither is created when the repository is
 * built.
 */
package app.prirarix.data

import app.store.BloodPressureStatusStore
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.apiCall
import com.ralterix.android.repository.network.api.BloodPressureService
import com.ralterix.android.repository.network.api.model.BloodStatusResponse

class BloodPressureRepository(val service: Lazy<BloodPressureService>, val statusStore: Lazy<BloodPressureStatusStore>) {
    /**
     * A null pulse is sent as an empty string.
     */
    suspend fun addBloodPressureData(sbp: String, dbp: String, pulse: String?) =
        apiCall(anyResponseMapper) { AddBloodPressureDataCall(this, sbp, dbp, pulse ?: "")() }

    suspend fun getBloodPressureList(query: HashMap<String, String>) = apiCall(bloodPressureMapper) { BloodPressureListCall(this, query)() }

    suspend fun getBloodPressureCalendar(month: String) = apiCall(bloodPressureCalendarMapper) { BloodPressureCalendarCall(this, month)() }

    suspend fun getBloodPressureInfo(beginDate: String, endDate: String) =
        apiCall(bloodPressureSugarInfoMapper) { BloodPressureInfoCall(this, beginDate, endDate)() }

    suspend fun getStatusList(): ApiResult<BloodStatusResponse> = apiCall(bloodStatusMapper) {
        // The status list is saved through BloodStatusSaveCall only when code is 0 and data is
        // non-null. The save finishes before the response is returned to apiCall, and the response
        // is returned either way.
        BloodStatusListCall(this)().also { if (it.code == 0 && it.data != null) BloodStatusSaveCall(this)(it) }
    }
}
