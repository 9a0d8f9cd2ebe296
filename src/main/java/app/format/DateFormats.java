/*
 * Holds two shared date patterns in the device's default locale: one for the date only, and one
 * for the date with 24-hour time.
 */
package app.format;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private DateFormats() {
    }
}
