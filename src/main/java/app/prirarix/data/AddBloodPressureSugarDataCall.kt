/*
 * Sends a caller-built body map as blood pressure and sugar data on invoke.
 */
package app.prirarix.data

internal class AddBloodPressureSugarDataCall(
    private val repository: BloodPressureSugarRepository,
    private val bodyParams: HashMap<String, String>
) {
    suspend operator fun invoke() =
        repository.service.value.addBloodPressureSugarData(bodyParams)
}
