package app.prirarix.data

/**
 * Four strings are forwarded in the order user id, date, glucose, eatTime.
 */
internal class AddBloodSugarDataCall(
    private val repository: BloodSugarRepository,
    private val userId: String,
    private val date: String,
    private val glucose: String,
    private val eatTime: String
) {
    /**
     * No checks on glucose or eatTime here; strings go out unchanged.
     */
    suspend operator fun invoke() =
        repository.service.value.addBloodSugarData(userId, date, glucose, eatTime)
}
