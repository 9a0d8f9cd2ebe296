/*
 * Serves status dictionaries for blood pressure, sugar and oxygen from a SharedPreferences cache
 * keyed by type, and calls the matching service only on a cache miss. Once a type is cached it is
 * never fetched again here. The extra getters only repeat the pressure or sugar lookups.
 */
package com.ralterix.android.repository.datastore

import android.content.Context
import app.store.BloodPressureStatusStore
import com.google.gson.Gson
import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.BloodOxygenService
import com.ralterix.android.repository.network.api.BloodPressureService
import com.ralterix.android.repository.network.api.BloodSugarService
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import com.ralterix.android.repository.network.api.model.BloodStatusResponse

/** Status dictionaries (levels, labels, colours) per kind, fetched from the server once and kept on the device. */
class BloodPressureSuagrStatusStoreImpl(
    context: Context,
    private val pressure: Lazy<BloodPressureService>,
    private val sugar: Lazy<BloodSugarService>,
    private val oxygen: Lazy<BloodOxygenService>
) : BloodPressureStatusStore {
    private val sp = context.applicationContext.getSharedPreferences("blood_status_store", Context.MODE_PRIVATE)

    override suspend fun save(response: BloodStatusResponse) {
        // The key is the server's type field, so a response without one is not stored, and a later
        // cache hit needs that field to equal the constant passed to status.
        sp.edit().putString(response.type ?: return, Gson().toJson(response)).apply()
    }

    private suspend fun status(type: String, fetch: suspend () -> ApiResponse<BloodStatusResponse>): List<BloodStatusBean> {
        sp.getString(type, null)?.let { return Gson().fromJson(it, BloodStatusResponse::class.java).list }
        // A failed or empty fetch returns an empty list and caches nothing, so the next call tries
        // the network again.
        val resp = try { fetch().data } catch (e: Exception) { null } ?: return emptyList()
        save(resp)
        return resp.list
    }

    /**
     * The empty query map sends no parameters.
     */
    suspend fun getBloodPressureStatus() = status(PRESSURE) { pressure.value.getStatusList(hashMapOf()) }
    suspend fun getBloodSugarStatus() = status(SUGAR) { sugar.value.getStatusList(hashMapOf()) }
    suspend fun getBloodOxygenStatus() = status(OXYGEN) { oxygen.value.getStatusList(hashMapOf()) }
    suspend fun getStatus() = getBloodPressureStatus()
    suspend fun getStatusList() = getBloodPressureStatus()
    suspend fun readStatus() = getBloodSugarStatus()
    suspend fun getStatusOptions() = getBloodSugarStatus()
    suspend fun bloodSuagrStatus() = getBloodSugarStatus()

    companion object {
        const val PRESSURE = "bloodPressure"
        const val SUGAR = "bloodSugar"
        const val OXYGEN = "bloodOxygen"
    }
}
