/*
 * Stores the confirmed wheel index as the activity's medicine type and shows the chosen entry in
 * the type field.
 */
package app.coroutine

import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity

/** Medicine type wheel confirmed: (entry, index, unused). */
class WheelSelectionHandler(private val activity: AddMedicineRecordActivity, private val kind: Int) : (String, Int, Int) -> Unit {
    override fun invoke(entry: String, index: Int, unused: Int) {
        activity.typeIndex = index
        activity.mDataBinding.medicineTypeText.text = entry
    }
}
