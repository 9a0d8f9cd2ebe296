/*
 * Requests blood pressure and sugar data with a fresh empty map each invoke.
 */
package app.prirarix.data

internal class BloodPressureSugarDataCall(
    private val repository: BloodPressureSugarRepository,
) {
    suspend operator fun invoke() =
        repository.service.value.getBloodPressureSugarData(hashMapOf())
}
