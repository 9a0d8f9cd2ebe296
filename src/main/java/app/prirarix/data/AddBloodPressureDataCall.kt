package app.prirarix.data

/**
 * Forwards the stored user, date and value unchanged on each invocation.
 */
internal class AddBloodPressureDataCall(
    private val repository: BloodPressureRepository,
    private val userId: String,
    private val date: String,
    private val value: String
) {
    /**
     * The service is read on every call, not when the object is built.
     */
    suspend operator fun invoke() =
        repository.service.value.addBloodPressureData(userId, date, value)
}
