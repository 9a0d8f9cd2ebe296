/*
 * Gives static access to the application context, which is resolved on first use by reflection on
 * the framework's ActivityThread and then cached, and checks runtime permissions against a given
 * context.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Application context of the running app, and the runtime-permission check. */
public final class AppContextHolder {

    private static Context context;

    private AppContextHolder() {
    }

    public static Context context() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                context = ((Context) app).getApplicationContext();
            } catch (ReflectiveOperationException e) {
                // A reflection failure is rethrown as an unchecked exception, so callers need no
                // catch.
                throw new IllegalStateException("no application", e);
            }
        }
        return context;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
