/*
 * Adapts a platform insets callback to an androidx OnApplyWindowInsetsListener: each WindowInsets
 * is wrapped as WindowInsetsCompat for v, handed to the wrapped listener, and its result is
 * converted back. Below API R it also calls a listener read from a view tag and keeps the last
 * compat insets and the last returned insets. When equal insets arrive again, it either returns
 * the cached result or skips requesting another apply pass. On R and above that state is never
 * read or written.
 */
package app.health.insets;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class CompatInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final boolean consumeWhenSame;
    public final OnApplyWindowInsetsListener listener;
    /**
     * Null until the first call below R, so that first call never counts as unchanged.
     */
    public WindowInsetsCompat lastCompat;
    /**
     * Written only at the end of a call below R.
     */
    public WindowInsets lastInsets;

    public CompatInsetsListener(View view, OnApplyWindowInsetsListener listener, boolean consumeWhenSame) {
        this.view = view;
        this.consumeWhenSame = consumeWhenSame;
        this.listener = listener;
        this.lastCompat = null;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {

        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets, v);
        boolean requestApply = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

            // first deliver the insets to the listener stored in the view's tag.
            View.OnApplyWindowInsetsListener tagListener = (View.OnApplyWindowInsetsListener) view.getTag(2131298290);
            if (tagListener != null) {
                tagListener.onApplyWindowInsets(view, insets);
            }

            // unchanged insets: return the previous result, or at least skip the extra request.
            if (compat.equals(lastCompat)) {
                if (consumeWhenSame) {
                    return lastInsets;
                }
                requestApply = false;
            }

            // Stored before the wrapped listener runs, so the next call compares against these
            // insets.
            lastCompat = compat;
        }


        WindowInsetsCompat compatSubmit = listener.onApplyWindowInsets(v, compat);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // Returns without requesting another pass or saving lastInsets.
            return compatSubmit.toWindowInsets();

        }

        // when insets changed, requestApply performs another pass.
        if (requestApply) {
            ViewCompat.requestApplyInsets(v);
        }

        // save for the next call and as return value.
        WindowInsets r = compatSubmit.toWindowInsets();
        lastInsets = r;

        return r;
    }
}
