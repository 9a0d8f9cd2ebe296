package com.gyf.immersionbar;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/** R8-renamed ImmersionBar handle: each member forwards to the real ImmersionBar; field k holds the bar parameters set directly. */
public final class g {
    public final Params k = new Params();
    private final ImmersionBar bar;

    g(ImmersionBar bar) {
        this.bar = bar;
    }

    static g of(Activity activity) { return new g(ImmersionBar.with(activity)); }

    public static g p(Fragment fragment) { return new g(ImmersionBar.with(fragment)); }

    public g k(boolean darkFont) { bar.statusBarDarkFont(darkFont); return this; }

    public g i(int colorRes) { bar.statusBarColor(colorRes); return this; }

    public g l(View view) { bar.titleBar(view); return this; }

    public g m(View view) { bar.titleBarMarginTop(view); return this; }

    public void e() {
        if (k.a != null) bar.statusBarColorInt(k.a);
        if (k.i != null) bar.fitsSystemWindows(k.i);
        if (k.e != null) bar.keyboardEnable(k.e);
        bar.init();
    }

    public static final class Params {
        public Integer a;
        public Boolean i;
        public Boolean e;
    }
}
