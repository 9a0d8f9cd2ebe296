package listener

import android.view.View
import com.ralterix.android.ad.repository.model.FeedBean
import log.Logger

/** Click on a feed ad's action button (4): the ad stand-in has no landing page, so the click is only reported. */
class DispatchClickListener(private val kind: Int, private val ad: Any?, private val owner: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 4) Logger.log("CJAdSdk.AdClick.Feed", "feed ad clicked: " + (ad as FeedBean).title)
    }
}
