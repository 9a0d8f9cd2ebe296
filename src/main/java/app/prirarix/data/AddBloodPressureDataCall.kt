package app.prirarix.data

/**
 * Forwards the stored systolic, diastolic and pulse values unchanged on each invocation.
 */
internal class AddBloodPressureDataCall(
    private val repository: BloodPressureRepository,
    private val sbpNum: String,
    private val dbpNum: String,
    private val pulse: String
) {
    /**
     * The service is read on every call, not when the object is built.
     */
    suspend operator fun invoke() =
        repository.service.value.addBloodPressureData(sbpNum, dbpNum, pulse)
}
