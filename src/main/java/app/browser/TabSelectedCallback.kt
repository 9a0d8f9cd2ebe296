/*
 * Shows the back icon only on tab index 0; if iv_back is missing, the call is skipped.
 */
package app.browser

import android.app.Activity
import android.view.View
import com.ralterix.android.health.R

class TabSelectedCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.findViewById<View>(R.id.iv_back)?.visibility = if (index == 0) View.VISIBLE else View.GONE
    }
}
