/*
 * Handles a click in the blood oxygen filter dialog according to the type given at construction.
 * Type 0 unselects every item in both adapters and resets the dialog's selection. Type 1 reports
 * the current position, items and level to onConfirm and then dismisses. Any other type only
 * dismisses.
 */
package app.dialog

import android.view.View

import com.ralterix.android.health.dialog.BloodOxygenFilterDialog

class BloodOxygenFilterClick(private val dialog: BloodOxygenFilterDialog, private val type: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                dialog.firstAdapter.items.forEach { it.selected = false }
                dialog.firstAdapter.notifyDataSetChanged()
                dialog.secondAdapter.items.forEach { it.selected = false }
                dialog.secondAdapter.notifyDataSetChanged()
                // A position or level of -1 means nothing is chosen. selectedItems must already be
                // non-null here, or this throws.
                dialog.selectedPosition = -1
                dialog.selectedLevel = -1
                dialog.selectedItems!!.clear()
            }

            1 -> {
                // The callback runs before dismiss, so it still sees the selection held by the
                // dialog.
                dialog.onConfirm.invoke(
                    dialog.selectedPosition,
                    dialog.selectedItems!!,
                    dialog.selectedLevel
                )
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }

        }
    }
}
