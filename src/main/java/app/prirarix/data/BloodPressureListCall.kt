/*
 * Requests the blood pressure list, passing the held query map through on each invoke.
 */
package app.prirarix.data

internal class BloodPressureListCall(
    private val repository: BloodPressureRepository,
    private val queryParams: HashMap<String, String>
) {
    suspend operator fun invoke() =
        repository.service.value.getBloodPressureList(queryParams)
}
