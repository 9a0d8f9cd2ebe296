package app.util.time

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ralterix.android.health.ui.SimpleBrowserActivity

/** A coloured agreement title that opens its page in the in-app browser. */
class AgreementSpanInfo(val link: String?, val color: Int, val title: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        SimpleBrowserActivity.launch(widget.context, link ?: "", title)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
