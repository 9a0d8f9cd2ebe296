package com.ralterix.android.health.views.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CustomItemLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField var items: List<CustomTabItem> = emptyList()
    @JvmField var selectedIndex = 0
    var onSelected: ((index: Int, old: Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
    }

    override fun generateDefaultLayoutParams() = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

    fun select(index: Int) {
        if (index !in items.indices || index == selectedIndex) return
        val old = selectedIndex
        items[old].setChecked(false)
        items[index].setChecked(true)
        selectedIndex = index
        onSelected?.invoke(index, old)
    }
}
