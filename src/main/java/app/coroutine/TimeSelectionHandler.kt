/*
 * Stores the chosen hour and minute on the activity and shows them zero-padded; for example, 8 and
 * 5 become "08:05".
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity

/** Medicine time wheels confirmed: (text, hour index, minute index). */
class TimeSelectionHandler(private val activity: AddMedicineRecordActivity, private val kind: Int) : (String, Int, Int) -> Unit {
    override fun invoke(text: String, hour: Int, minute: Int) {
        activity.hour = hour
        activity.minute = minute
        activity.mDataBinding.medicineTimeText.text = String.format("%02d:%02d", hour, minute)
    }
}
