/*
 * Suspend contract for saving a fetched BloodStatusResponse; Koin resolves it by this interface
 * type.
 */
package app.store

import com.ralterix.android.repository.network.api.model.BloodStatusResponse

interface BloodPressureStatusStore {
    suspend fun save(response: BloodStatusResponse)
}
