/*
 * Thin view model over three repositories: combined pressure-and-sugar data, plus the pressure and
 * sugar record lists. Map arguments are converted with toQuery before they reach a repository.
 * fetchBloodPressureSugarData is the same call as getBloodPressureSugarData.
 */
package com.ralterix.android.health.veiwmodel

import androidx.lifecycle.ViewModel
import app.prirarix.data.BloodPressureRepository
import app.prirarix.data.BloodPressureSugarRepository
import app.prirarix.data.BloodSugarRepository

class BloodPressureSugarViewModel(
    private val repository: BloodPressureSugarRepository,
    private val pressure: BloodPressureRepository,
    private val sugar: BloodSugarRepository
) : ViewModel() {
    suspend fun addRecord(body: Map<*, *>) = repository.addBloodPressureSugarData(body.toQuery())
    suspend fun getBloodPressureSugarData() = repository.getBloodPressureSugarData()
    suspend fun fetchBloodPressureSugarData() = getBloodPressureSugarData()
    suspend fun getBloodPressureRecord(params: Map<*, *>) = pressure.getBloodPressureList(params.toQuery())
    suspend fun getBloodSugarRecord(params: Map<*, *>) = sugar.getBloodSugarList(params.toQuery())
}
