/*
 * Returns the status bar height that ImmersionBar reports for the given context.
 */
package statusbar;

import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;

public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return ImmersionBar.getStatusBarHeight(context);
    }
}
