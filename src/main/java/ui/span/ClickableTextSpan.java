package ui.span;

import handlers.TextClickHandler;
import styles.SpanStyleProvider;

import android.text.style.ClickableSpan;

/**
 * Declares no members; subclasses implement onClick and both interfaces' methods.
 */
public abstract class ClickableTextSpan
        extends ClickableSpan
        implements TextClickHandler, SpanStyleProvider {
}
