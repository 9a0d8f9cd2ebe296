/*
 * Installs a CompatInsetsListener as a view's platform insets listener around the given androidx
 * listener. Below API R the androidx listener is also stored under a view tag first.
 */
package app.health.insets;

import android.os.Build;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

import callbacks.IndexedCallback;

public abstract class WindowInsetsHelper {

    public static final IndexedCallback SYSTEM_BARS_TYPE = new IndexedCallback(7);
    public static final IndexedCallback CUTOUT_TYPE = new IndexedCallback(9);

    public static void applyInsetsListener(View view, OnApplyWindowInsetsListener listener, boolean consumeWhenSame) {

        // below API 30 the listener is also kept in a view tag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            view.setTag(2131298282, listener);
        }

        // Each call builds a new wrapper with an empty cache, and setting it replaces any earlier
        // insets listener on the view.
        CompatInsetsListener cListener = new CompatInsetsListener(view, listener, consumeWhenSame);

        view.setOnApplyWindowInsetsListener(cListener);

    }

}
