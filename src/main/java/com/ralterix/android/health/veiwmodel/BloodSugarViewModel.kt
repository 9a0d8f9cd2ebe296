/*
 * Blood-sugar view model that delegates to BloodSugarRepository for the calendar, date-range info,
 * paged lists, the status list and adding a record. Many methods are aliases: getCalendarList and
 * fetchCalendarList call getBloodSugarCalendar. The four other list names call fetchList, which
 * converts the map with toQuery, and getBloodStatusRecords and fetchBloodSugarStatus call getList.
 */
package com.ralterix.android.health.veiwmodel

import androidx.lifecycle.ViewModel
import app.prirarix.data.BloodSugarRepository

class BloodSugarViewModel(private val repository: BloodSugarRepository) : ViewModel() {
    suspend fun getBloodSugarCalendar(month: String) = repository.getBloodSugarCalendar(month)
    suspend fun getCalendarList(month: String) = getBloodSugarCalendar(month)
    suspend fun fetchCalendarList(month: String) = getBloodSugarCalendar(month)
    suspend fun getBloodPressureSugarInfo(beginDate: String, endDate: String) = repository.getBloodSugarInfo(beginDate, endDate)
    suspend fun fetchList(params: Map<*, *>) = repository.getBloodSugarList(params.toQuery())
    suspend fun fetchBloodSugarList(params: Map<*, *>) = fetchList(params)
    suspend fun fetchRecordList(params: Map<*, *>) = fetchList(params)
    suspend fun loadBloodSugarRecords(params: Map<*, *>) = fetchList(params)
    suspend fun loadMoreBloodSugarRecords(params: Map<*, *>) = fetchList(params)
    suspend fun getList() = repository.getStatusList()
    suspend fun getBloodStatusRecords() = getList()
    suspend fun fetchBloodSugarStatus() = getList()
    /**
     * The four values are passed as strings in this order; isAfterMeal and isDiabetes are text,
     * not booleans.
     */
    suspend fun addBloodSugarRecord(mmolNum: String, isAfterMeal: String, date: String, isDiabetes: String) =
        repository.addBloodSugarData(mmolNum, isAfterMeal, date, isDiabetes)
}
