/*
 * Handles a click in the blood pressure filter dialog by the type given at construction, numbered
 * differently from the blood oxygen handler. Type 1 dismisses, and type 2 unselects every item in
 * both adapters and resets position and selectedItems. Any other type reports position and items
 * to onConfirm, then dismisses.
 */
package app.dialog

import android.view.View

import com.ralterix.android.health.dialog.BloodPressureFilterDialog

class BloodPressureFilterClick(private val dialog: BloodPressureFilterDialog, private val type: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.firstAdapter.items.forEach { it.selected = false }
                dialog.firstAdapter.notifyDataSetChanged()
                dialog.secondAdapter.items.forEach { it.selected = false }
                dialog.secondAdapter.notifyDataSetChanged()
                dialog.selectedPosition = -1
                dialog.selectedItems!!.clear()
            }

            else -> {
                dialog.onConfirm.invoke(dialog.selectedPosition, dialog.selectedItems!!)
                dialog.dismiss()
            }
        }
    }
}
