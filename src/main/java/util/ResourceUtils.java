/*
 * Reads the font family from a context's theme and dimension sizes from a view's resources.
 */
package util;

import android.view.View;

/** Resource lookups made against a view's resources. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static String getFontFamily(android.content.Context context) {
        android.content.res.TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.fontFamily});
        String family = a.getString(0);
        // The typed array is recycled before the method returns; a theme without a font family
        // yields "sans-serif".
        a.recycle();
        return family != null ? family : "sans-serif";
    }

    public static int dimensionPixelSize(int dimenRes, View view) {
        return view.getResources().getDimensionPixelSize(dimenRes);
    }
}
