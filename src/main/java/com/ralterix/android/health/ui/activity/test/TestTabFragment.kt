/*
 * Builds a two-tab header with an info icon. Each of the three views sends its clicks to a
 * TestTabClickListener tagged 0, 1 or 2. switchTab marks exactly one tab as selected through
 * View.isSelected, so selector drawables in the layout can show which tab is chosen.
 */
package com.ralterix.android.health.ui.activity.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bloodpressure.ui.TestTabClickListener
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.BaseFragment
import util.ViewUtils

/** Two test tabs and an info button; the selected tab is marked on its view. */
class TestTabFragment : BaseFragment() {
    var currentTab = 0
    var defaultTab = 1
    /**
     * Empty until onCreateView fills it. switchTab indexes into it, so switchTab must not be
     * called before the view is created.
     */
    private var tabs: List<View> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_test_tab, container, false)
        tabs = listOf(root.findViewById(R.id.tvTestTab0), root.findViewById(R.id.tvTestTab1))
        ViewUtils.setOnClick(tabs[0], TestTabClickListener(this, 0))
        ViewUtils.setOnClick(tabs[1], TestTabClickListener(this, 1))
        ViewUtils.setOnClick(root.findViewById(R.id.ivTestInfo), TestTabClickListener(this, 2))
        // A currentTab of 0 selects the first tab; any other value selects the second.
        switchTab(currentTab == 0, false)
        return root
    }

    fun switchTab(first: Boolean, animate: Boolean) {
        tabs[0].isSelected = first
        tabs[1].isSelected = !first
    }
}
