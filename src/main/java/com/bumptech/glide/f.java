package com.bumptech.glide;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.ViewUtils;

/** R8-merged statics: the app's view helpers (click binding, visibility) and Glide's Preconditions under one name. */
public final class f {
    private f() {
    }

    public static void F(View view, Function1<? super View, Unit> action) { ViewUtils.setOnClick(view, action); }

    public static void z(View view) { view.setVisibility(View.GONE); }

    public static void I(View view) { view.setVisibility(View.VISIBLE); }

    public static void A(View view) { view.setVisibility(View.INVISIBLE); }

    public static <T> T s(T value, String message) { return com.bumptech.glide.util.Preconditions.checkNotNull(value, message); }
}
