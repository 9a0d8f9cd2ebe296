/*
 * Static helpers for date text and numeric text. Several public methods are aliases of one
 * implementation: getDate forwards to parseDate, and five range names forward to getDateRange.
 * Ranges and formatted moments use the device's default locale and time zone, while month padding
 * uses Locale.US so its digits are ASCII.
 */
package app.util.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Date texts of the app: "yyyy-MM-dd" dates, "yyyy-MM" months, (begin, end) ranges of the last n days,
 * a moment in a given pattern, and the "HH:mm" of a server date-time.
 */
public final class DateFormatUtil {

    /**
     * Private constructor: only the static members are used.
     */
    private DateFormatUtil() {
    }

    public static Triple<Integer, Integer, Integer> parseDate(String date) {
        // The text is split on runs of non-digits, so "12/3/4" and "12-03-04" both give (12, 3,
        // 4). Fewer than three numeric parts throws ArrayIndexOutOfBoundsException. A leading
        // non-digit leaves an empty first part, and parseInt then throws NumberFormatException.
        String[] parts = date.trim().split("[^0-9]+");
        return new Triple<>(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    public static Triple<Integer, Integer, Integer> getDate(String date) {
        return parseDate(date);
    }

    public static boolean isNumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        try {
            // Anything Double.parseDouble accepts counts as numeric, including "1e3", "-0.5",
            // "NaN" and text with spaces around it.
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNotEmpty(String text) {
        // Text made only of whitespace counts as empty.
        return text != null && !text.trim().isEmpty();
    }

    public static String formatMonth(int month) {
        // Pads to at least two digits: 3 becomes "03" and 12 stays "12".
        return String.format(Locale.US, "%02d", month);
    }

    public static String formatYearMonth(int year, int month) {
        // The year is not padded, so (7, 3) gives "7-03".
        return year + "-" + formatMonth(month);
    }

    public static String formatDate(int year, int month) {
        // Same result as formatYearMonth; no day part is added.
        return formatYearMonth(year, month);
    }

    public static Pair<String, String> getDateRange(long days) {
        // A new formatter is built on every call, because SimpleDateFormat instances are not
        // thread-safe and none is shared here.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // The end is today's date, read before the calendar is moved back.
        String end = format.format(calendar.getTime());
        // The calendar moves back by days: with 7, the begin is seven days before today, so the
        // range covers eight dates counting both ends. The long is narrowed to int, and a negative
        // value moves forward instead.
        calendar.add(Calendar.DAY_OF_YEAR, (int) -days);
        return new Pair<>(format.format(calendar.getTime()), end);
    }

    /**
     * This method and the four below it all forward to getDateRange.
     */
    public static Pair<String, String> recentDateRange(int days) {
        return getDateRange(days);
    }

    public static Pair<String, String> recentDaysRange(int days) {
        return getDateRange(days);
    }

    public static Pair<String, String> rangeDates(long days) {
        return getDateRange(days);
    }

    public static Pair<String, String> lastDays(long days) {
        return getDateRange(days);
    }

    public static Pair<String, String> dayRange(long days) {
        return getDateRange(days);
    }

    public static String format(long millis, String pattern) {
        // Pattern letters follow SimpleDateFormat, and an invalid pattern throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** "09" becomes "9": the number without its leading zeros. */
    public static String unpadded(String number) {
        // Spaces are trimmed and the sign is kept, so "-07" gives "-7". Text that is not a number
        // throws NumberFormatException.
        return String.valueOf(Integer.parseInt(number.trim()));
    }

    /** The "HH:mm" of a "yyyy-MM-dd HH:mm:ss" date-time; a text of another form is returned as it is. */
    public static String timeOfDay(String dateTime) {
        try {
            // Parsing reads only the leading "yyyy-MM-dd HH:mm:ss" part, so extra text after the
            // seconds is ignored. The parser is lenient by default, so out-of-range fields roll
            // over instead of failing. A null argument throws NullPointerException, which is not
            // caught.
            return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime));
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
