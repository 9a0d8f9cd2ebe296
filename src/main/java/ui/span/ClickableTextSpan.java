/*
 * Abstract base that combines Android's ClickableSpan with QMUI's touchable-span and skin-handler
 * span interfaces; it declares no members of its own, leaving those interfaces' methods to
 * subclasses.
 */
package ui.span;

import com.qmuiteam.qmui.link.ITouchableSpan;
import com.qmuiteam.qmui.skin.IQMUISkinHandlerSpan;

import android.text.style.ClickableSpan;

public abstract class ClickableTextSpan
        extends ClickableSpan
        implements ITouchableSpan, IQMUISkinHandlerSpan {
}
