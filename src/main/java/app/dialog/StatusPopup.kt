/*
 * Shows a full-width drop-down under the anchor view with a three-column grid of status options
 * and reset and confirm buttons. Confirm stores the ticked values parsed as integers in
 * selectedValues, passes the raw strings to onConfirm and dismisses. The two subclasses add
 * nothing to it.
 */
package app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.health.dialog.OptionAdapter

/** Drop-down of status levels under a record list's filter button; confirm hands back the ticked values. */
open class StatusPopup(val anchorView: View, private val onConfirm: (List<String>) -> Unit) :
    PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    /**
     * This is null until the first confirm; values that do not parse are left out, so ["1", "x",
     * "3"] gives [1, 3].
     */
    var selectedValues: List<Int>? = null
    val statusAdapter = OptionAdapter(false)

    init {
        val ctx = anchorView.context
        val box = LinearLayout(ctx)
        box.orientation = LinearLayout.VERTICAL
        box.setPadding(32, 24, 32, 24)
        box.setBackgroundColor(Color.WHITE)
        val list = RecyclerView(ctx)
        // Options fill three per row, so seven options take three rows.
        list.layoutManager = GridLayoutManager(ctx, 3)
        list.adapter = statusAdapter
        box.addView(list)
        val row = LinearLayout(ctx)
        val reset = TextView(ctx).apply { text = "重置"; setPadding(0, 24, 0, 0) }
        val confirm = TextView(ctx).apply { text = "确定"; setPadding(0, 24, 0, 0) }
        // Zero width with weight 1 splits the row evenly between reset and confirm.
        row.addView(reset, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(confirm, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        box.addView(row)
        reset.setOnClickListener {
            statusAdapter.items.forEach { it.selected = false }
            statusAdapter.notifyDataSetChanged()
        }
        confirm.setOnClickListener {
            val values = statusAdapter.selectedValues()
            selectedValues = values.mapNotNull { it.toIntOrNull() }
            onConfirm(values)
            dismiss()
        }
        contentView = box
        // Being focusable with outside touch on lets a tap outside the popup close it, while the
        // transparent background leaves the white box as the only visible surface.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

class BloodPressureStatusPopup(anchorView: View, onConfirm: (List<String>) -> Unit) : StatusPopup(anchorView, onConfirm)

class BloodSugarStatusPopup(anchorView: View, onConfirm: (List<String>) -> Unit) : StatusPopup(anchorView, onConfirm)
