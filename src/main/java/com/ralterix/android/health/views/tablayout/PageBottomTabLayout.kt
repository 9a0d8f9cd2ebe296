package com.ralterix.android.health.views.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import navigation.NavigationController

class PageBottomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField var topPadding = paddingTop
    @JvmField var bottomPadding = paddingBottom
    @JvmField var defaultSelectedIndex = 0
    @JvmField var selectedCallback: ((Int) -> Unit)? = null
    var mNavigationController: NavigationController? = null

    init {
        setPadding(paddingLeft, 0, paddingRight, 0)
    }
}
