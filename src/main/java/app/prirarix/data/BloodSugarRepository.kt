/*
 * The blood-sugar counterpart of the pressure repository. Each method runs a call object built on
 * this instance inside apiCall, which maps the response to an ApiResult. The info query uses the
 * same mapper as the pressure side.
 */
package app.prirarix.data

import app.store.BloodPressureStatusStore
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.apiCall
import com.ralterix.android.repository.network.api.BloodSugarService
import com.ralterix.android.repository.network.api.model.BloodStatusResponse

class BloodSugarRepository(val service: Lazy<BloodSugarService>, val statusStore: Lazy<BloodPressureStatusStore>) {
    /**
     * All four values are strings, including the after-meal and diabetes flags, and they are
     * passed on unchanged.
     */
    suspend fun addBloodSugarData(mmolNum: String, isAfterMeal: String, date: String, isDiabetes: String) =
        apiCall(anyResponseMapper) { AddBloodSugarDataCall(this, mmolNum, isAfterMeal, date, isDiabetes)() }

    suspend fun getBloodSugarList(query: HashMap<String, String>) = apiCall(bloodSugarMapper) { BloodSugarListCall(this, query)() }

    suspend fun getBloodSugarCalendar(month: String) = apiCall(bloodSugarCalendarMapper) { BloodSugarCalendarCall(this, month)() }

    suspend fun getBloodSugarInfo(beginDate: String, endDate: String) =
        apiCall(bloodPressureSugarInfoMapper) { BloodSugarInfoCall(this, beginDate, endDate)() }

    suspend fun getStatusList(): ApiResult<BloodStatusResponse> = apiCall(bloodStatusMapper) {
        // The sugar status list is saved only when code is 0 and data is non-null, and the save
        // happens before the response goes back to apiCall. An exception from the save leaves this
        // block before anything is returned.
        BloodSugarStatusListCall(this)().also { if (it.code == 0 && it.data != null) BloodSugarStatusSaveCall(this)(it) }
    }
}
