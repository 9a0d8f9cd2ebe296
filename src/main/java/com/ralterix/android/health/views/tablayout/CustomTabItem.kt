package com.ralterix.android.health.views.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralterix.android.health.R

class CustomTabItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @JvmField var iconChecked = 0
    @JvmField var iconNotChecked = 0
    @JvmField val iconView = ImageView(context)
    @JvmField val titleView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(iconView, LayoutParams(size, size))
        titleView.textSize = 12f
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setChecked(checked: Boolean) {
        val icon = if (checked) iconChecked else iconNotChecked
        if (icon != 0) iconView.setImageResource(icon)
        titleView.setTextColor(ContextCompat.getColor(context, if (checked) R.color.start_tab_checked else R.color.start_tab_normal))
    }
}
