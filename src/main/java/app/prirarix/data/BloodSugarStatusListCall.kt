/*
 * Fetches the blood sugar status list, always passing a new empty map.
 */
package app.prirarix.data

internal class BloodSugarStatusListCall(
    private val repository: BloodSugarRepository,
) {
    suspend operator fun invoke() =
        repository.service.value.getStatusList(hashMapOf())
}
