/*
 * Blood-pressure view model that passes each call straight to BloodPressureRepository. Several
 * names are aliases of another method: getCalendarRecords, queryBloodPressure and
 * fetchBloodPressureInfo. Map parameters go through toQuery first.
 */
package com.ralterix.android.health.veiwmodel

import androidx.lifecycle.ViewModel
import app.prirarix.data.BloodPressureRepository

class BloodPressureViewModel(private val repository: BloodPressureRepository) : ViewModel() {
    suspend fun getBloodPressureCalendar(month: String) = repository.getBloodPressureCalendar(month)
    suspend fun getCalendarRecords(month: String) = getBloodPressureCalendar(month)
    suspend fun getRecordList(params: Map<*, *>) = repository.getBloodPressureList(params.toQuery())
    suspend fun queryBloodPressure(params: Map<*, *>) = getRecordList(params)
    suspend fun getBloodPressureInfo(beginDate: String, endDate: String) = repository.getBloodPressureInfo(beginDate, endDate)
    suspend fun fetchBloodPressureInfo(beginDate: String, endDate: String) = getBloodPressureInfo(beginDate, endDate)
    suspend fun fetchBloodPressureList() = repository.getStatusList()
    /**
     * pulse may be null and is passed on as is, while both pressures are text.
     */
    suspend fun addBloodPressureRecord(sbp: String, dbp: String, pulse: String?) = repository.addBloodPressureData(sbp, dbp, pulse)
}
