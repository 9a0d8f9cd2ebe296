/*
 * Static forwarders to Kotlin's Intrinsics and LazyKt and to QMUIResHelper. Each method only
 * passes its arguments through, so its behaviour on null or missing attributes is that of the
 * called library method.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.qmuiteam.qmui.util.QMUIResHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics and LazyKt and QMUI's QMUIResHelper, under the short names the code calls. */
public final class c {
    private c() {
    }

    public static void D(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void E(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    /**
     * Always throws, naming the uninitialized property.
     */
    public static void j0(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    public static void B(Object value) { Intrinsics.checkNotNull(value); }

    /**
     * Null-safe equality: two nulls are equal, otherwise the result is first.equals(second).
     */
    public static boolean s(Object first, Object second) { return Intrinsics.areEqual(first, second); }

    public static <T> Lazy<T> d0(LazyThreadSafetyMode mode, Function0<? extends T> initializer) { return LazyKt.lazy(mode, initializer); }

    /**
     * Uses the default synchronized lazy mode.
     */
    public static <T> Lazy<T> e0(Function0<? extends T> initializer) { return LazyKt.lazy(initializer); }

    /**
     * The argument order is swapped: attr comes first here but second in the QMUI call.
     */
    public static int T(int attr, Resources.Theme theme) { return QMUIResHelper.getAttrColor(theme, attr); }

    public static int V(int attr, Context context) { return QMUIResHelper.getAttrDimen(context, attr); }

    public static Drawable W(int attr, Context context) { return QMUIResHelper.getAttrDrawable(context, attr); }
}
