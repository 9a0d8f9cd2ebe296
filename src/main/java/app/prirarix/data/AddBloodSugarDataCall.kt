package app.prirarix.data

/**
 * Four strings are forwarded in the order mmolNum, isAfterMeal, date, isDiabetes.
 */
internal class AddBloodSugarDataCall(
    private val repository: BloodSugarRepository,
    private val mmolNum: String,
    private val isAfterMeal: String,
    private val date: String,
    private val isDiabetes: String
) {
    /**
     * No checks on glucose or eatTime here; strings go out unchanged.
     */
    suspend operator fun invoke() =
        repository.service.value.addBloodSugarData(mmolNum, isAfterMeal, date, isDiabetes)
}
