/*
 * Handles a click in the blood sugar filter dialog by type. Type 1 dismisses, and type 2 clears
 * all three adapters through the dialog's clearAdapter and resets level, position and
 * selectedItems. Any other type passes position, items and level to onConfirm before dismissing.
 */
package app.dialog

import android.view.View

import com.ralterix.android.health.dialog.BloodSugarFilterDialog

class BloodSugarFilterClick(private val dialog: BloodSugarFilterDialog, private val type: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.clearAdapter(dialog.firstAdapter)
                dialog.clearAdapter(dialog.secondAdapter)
                dialog.clearAdapter(dialog.thirdAdapter)
                dialog.selectedLevel = -1
                dialog.selectedPosition = -1
                dialog.selectedItems!!.clear()
            }
            else -> {
                dialog.onConfirm.invoke(dialog.selectedPosition, dialog.selectedItems!!, dialog.selectedLevel)
                dialog.dismiss()
            }
        }
    }
}
