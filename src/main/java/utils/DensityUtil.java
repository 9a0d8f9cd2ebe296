package utils;

import android.content.res.Resources;

/** dp to px by the display density. */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp(int dp) {
        return Math.round(dpToPx(dp));
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
