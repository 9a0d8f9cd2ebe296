package ui.span;

import android.text.SpannableString;
import android.text.Spanned;

/** The app's span helper: the text with every given span (arrays are flattened) over its whole length. */
public final class Spans {
    private Spans() {
    }

    public static SpannableString wrap(CharSequence text, Object... spans) {
        SpannableString result = new SpannableString(text);
        for (Object span : spans) {
            if (span instanceof Object[]) {
                for (Object inner : (Object[]) span) result.setSpan(inner, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                result.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }
}
