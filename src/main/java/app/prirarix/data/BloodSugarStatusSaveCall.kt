/*
 * Saves a response's data into the blood sugar repository's status store.
 */
package app.prirarix.data

import com.ralterix.android.repository.network.api.ApiResponse
import com.ralterix.android.repository.network.api.model.BloodStatusResponse

internal class BloodSugarStatusSaveCall(
    private val repository: BloodSugarRepository,
) {
    suspend operator fun invoke(response: ApiResponse<*>) {
        // Unchecked cast: null data or any other type throws here.
        repository.statusStore.value.save(response.data as BloodStatusResponse)
    }
}
