package app.prirarix.data

/**
 * Both fields are forwarded in order: user id first, then date.
 */
internal class BloodSugarInfoCall(
    private val repository: BloodSugarRepository,
    private val userId: String,
    private val date: String
) {
    /**
     * No date format check happens here; the string goes out unchanged.
     */
    suspend operator fun invoke() =
        repository.service.value.getBloodSugarInfo(userId, date)
}
