package com.gyf.immersionbar;

import android.app.Activity;

/** R8-renamed ImmersionBar entry: m_2.a.b(activity) is ImmersionBar.with(activity). */
public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }

    public g b(Activity activity) { return g.of(activity); }
}
