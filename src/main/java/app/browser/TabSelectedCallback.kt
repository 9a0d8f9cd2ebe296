package app.browser

import android.view.View
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.MainActivity

class TabSelectedCallback(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.findViewById<View>(R.id.iv_back)?.visibility = if (index == 0) View.VISIBLE else View.GONE
    }
}
