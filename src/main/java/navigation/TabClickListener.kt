/*
 * Selects the tab at a fixed index in the layout when the view is clicked.
 */
package navigation

import android.view.View
import com.ralterix.android.health.views.tablayout.CustomItemLayout

class TabClickListener(private val itemLayout: CustomItemLayout, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) = itemLayout.select(index)
}
