/*
 * Static view helpers for Java callers: they bind a Kotlin function as a click listener, set text
 * with null shown as empty, and parse colour strings.
 */
package util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** View helpers: click binding, text, colour parsing. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setOnClick(View view, Function1<? super View, Unit> action) {
        view.setOnClickListener(action::invoke);
    }

    public static void setText(TextView view, String text) {
        view.setText(text == null ? "" : text);
    }

    /**
     * Null, blank or unparseable input returns null instead of throwing, and whitespace is trimmed
     * first, so " #FF0000 " parses.
     */
    public static Integer parseColor(String color) {
        if (color == null || color.trim().isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
