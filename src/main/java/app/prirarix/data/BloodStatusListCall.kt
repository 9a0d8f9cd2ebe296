/*
 * Fetches the blood pressure status list, always passing a new empty map.
 */
package app.prirarix.data

internal class BloodStatusListCall(
    private val repository: BloodPressureRepository,
) {
    suspend operator fun invoke() =
        repository.service.value.getStatusList(hashMapOf())
}
