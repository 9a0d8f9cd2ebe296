/*
 * Keeps a bottom tab layout and a ViewPager2 in step. Selecting a tab moves the pager without
 * animation and notifies the bridge, and a page change selects the matching tab. Before
 * attachViewPager is called, tab selections reach only the bridge.
 */
package navigation

import androidx.viewpager2.widget.ViewPager2
import com.ralterix.android.health.views.tablayout.CustomItemLayout
import com.ralterix.android.health.views.tablayout.PageBottomTabBridge

class NavigationController(private val bridge: PageBottomTabBridge, private val itemLayout: CustomItemLayout) {
    private var pager: ViewPager2? = null

    init {
        itemLayout.onSelected = { index, _ ->
            pager?.setCurrentItem(index, false)
            bridge.onSelected(index)
        }
    }

    fun select(index: Int) = itemLayout.select(index)

    fun attachViewPager(pager: ViewPager2) {
        this.pager = pager
        // The pager starts on the tab that is already selected, so both begin at the same index.
        pager.setCurrentItem(itemLayout.selectedIndex, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = itemLayout.select(position)
        })
    }
}
