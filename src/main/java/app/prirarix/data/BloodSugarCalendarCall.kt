package app.prirarix.data

/**
 * Holds only the user id and requests that user's calendar.
 */
internal class BloodSugarCalendarCall(
    private val repository: BloodSugarRepository,
    private val userId: String
) {
    /**
     * Each invocation sends a new request; results are never cached here.
     */
    suspend operator fun invoke() =
        repository.service.value.getBloodSugarCalendar(userId)
}
