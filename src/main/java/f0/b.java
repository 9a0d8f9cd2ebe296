package f0;

import android.content.Context;

import util.AppContextHolder;

/** R8-renamed holder of the application context. */
public final class b {
    private b() {
    }

    public static Context j() { return AppContextHolder.context(); }
}
