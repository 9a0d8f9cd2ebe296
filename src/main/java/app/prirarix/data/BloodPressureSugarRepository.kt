/*
 * Blood-pressure-and-sugar calls: each method runs its call object on this repository, and apiCall
 * maps the response with the named mapper. The service is held as Lazy.
 */
package app.prirarix.data

import com.ralterix.android.repository.apiCall
import com.ralterix.android.repository.network.api.BloodPressureSugarService

class BloodPressureSugarRepository(val service: Lazy<BloodPressureSugarService>) {
    suspend fun addBloodPressureSugarData(body: HashMap<String, String>) =
        apiCall(anyResponseMapper) { AddBloodPressureSugarDataCall(this, body)() }

    suspend fun getBloodPressureSugarData() = apiCall(bloodPressureSugarDataMapper) { BloodPressureSugarDataCall(this)() }
}
