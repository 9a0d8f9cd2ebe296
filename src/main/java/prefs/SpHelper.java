/*
 * Reads and writes one private SharedPreferences file, app_sp, which is opened on first use
 * through the app-wide context. get chooses the typed getter from the runtime type of the default,
 * and put chooses the typed setter from the value's type. A key must therefore be read with a
 * default of the type it was written with, or the platform getter throws.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.AppContextHolder;

/** The app's key-value preferences; arguments are (value or default, key). */
public final class SpHelper {

    public static final Lazy<SharedPreferences> store = LazyKt.lazy(
            () -> AppContextHolder.context().getSharedPreferences("app_sp", Context.MODE_PRIVATE));

    private SpHelper() {
    }

    public static Object get(Object defaultValue, String key) {
        SharedPreferences prefs = store.getValue();
        // An absent key returns the default exactly as given, null included.
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        // Any other default type is read as a string. A non-string default only fills the
        // getString signature, since the key is known to exist here.
        return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(Object value, String key) {
        SharedPreferences.Editor editor = store.getValue().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            // A null value removes the key, so a later get returns the caller's default.
            editor.remove(key);
        } else {
            // Any other type is stored through toString; for example, a Double 2.5 is saved as
            // "2.5" and can only be read back as a String.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but get sees the new value at once.
        editor.apply();
    }
}
