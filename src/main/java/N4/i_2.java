package N4;

import kotlin.text.StringsKt;

/** R8-merged statics of kotlin.text.StringsKt. */
public final class i_2 {
    private i_2() {
    }

    public static boolean D(CharSequence text) { return StringsKt.isBlank(text); }

    public static String Y(String text, String delimiter) { return StringsKt.substringBefore(text, delimiter, text); }

    public static String W(String text) { return StringsKt.substringAfter(text, ": ", text); }
}
