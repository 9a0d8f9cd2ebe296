package util;

import android.view.View;

/** Resource lookups made against a view's resources. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int dimensionPixelSize(int dimenRes, View view) {
        return view.getResources().getDimensionPixelSize(dimenRes);
    }
}
