/*
 * Builds styled text by nesting. span(text) creates a child builder, appends the text to it, runs
 * the init block, and then appends the whole child, spans included, to this builder; the top-level
 * span() starts from an empty root. Setting a style property to a usable value attaches one span
 * from 0 to that builder's current length.
 */
package textspan

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View

/** Styled-text builder: each property styles the builder's whole text, span() appends a styled child. */
open class SpanBuilder : SpannableStringBuilder() {
    var color: Int? = null
        set(value) { field = value; value?.let { style(ForegroundColorSpan(it)) } }
    var fontFamily: String? = null
        set(value) { field = value; value?.let { style(TypefaceSpan(it)) } }
    var fontWeight: String? = null
        set(value) { field = value; if (value == "bold") style(StyleSpan(Typeface.BOLD)) }
    var clickAction: Function0<*>? = null
        set(value) {
            field = value
            value?.let { action ->
                style(object : ClickableSpan() {
                    override fun onClick(widget: View) { action.invoke() }
                    // The empty override keeps the text's own colour and adds no link underline.
                    override fun updateDrawState(ds: TextPaint) {}
                })
            }
        }

    /**
     * The span is inclusive on both ends, so it also covers text inserted later at its edges.
     */
    private fun style(what: Any) = setSpan(what, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    fun span(text: CharSequence, init: SpanBuilder.() -> Unit = {}): SpanBuilder {
        append(SpanBuilder().apply { append(text); init() })
        return this
    }
}

fun span(init: SpanBuilder.() -> Unit): SpanBuilder = SpanBuilder().apply(init)
