package app.prirarix.data

/**
 * Holds only the month and requests that month's calendar.
 */
internal class BloodSugarCalendarCall(
    private val repository: BloodSugarRepository,
    private val month: String
) {
    /**
     * Each invocation sends a new request; results are never cached here.
     */
    suspend operator fun invoke() =
        repository.service.value.getBloodSugarCalendar(month)
}
