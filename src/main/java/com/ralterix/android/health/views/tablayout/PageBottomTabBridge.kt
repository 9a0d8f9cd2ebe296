package com.ralterix.android.health.views.tablayout

class PageBottomTabBridge(private val tabLayout: PageBottomTabLayout) {
    fun onSelected(index: Int) {
        tabLayout.selectedCallback?.invoke(index)
    }
}
