package app.prirarix.data

/**
 * Both fields are forwarded in order: begin date first, then end date.
 */
internal class BloodPressureInfoCall(
    private val repository: BloodPressureRepository,
    private val beginDate: String,
    private val endDate: String
) {
    /**
     * No date format check happens here; the string goes out unchanged.
     */
    suspend operator fun invoke() =
        repository.service.value.getBloodPressureInfo(beginDate, endDate)
}
