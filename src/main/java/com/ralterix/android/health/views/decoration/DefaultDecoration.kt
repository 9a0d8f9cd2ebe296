package com.ralterix.android.health.views.decoration

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import divider.GridMode

/** List divider: a gap between items, in rows or in a grid. */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var size = 1
        private set
    var orientation = GridMode.HORIZONTAL
    var layoutMode: GridMode
        get() = orientation
        set(value) { orientation = value }

    fun setDivider(width: Int, dp: Boolean) {
        size = if (dp) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), context.resources.displayMetrics).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (orientation == GridMode.GRID && spanCount > 1) {
            val column = position % spanCount
            outRect.left = column * size / spanCount
            outRect.right = size - (column + 1) * size / spanCount
            if (position >= spanCount) outRect.top = size
        } else if (position > 0) {
            outRect.top = size
        }
    }
}
