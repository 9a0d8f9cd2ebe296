package f0;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import util.ViewUtils;

/** R8-renamed copy of the app's click-binding helper. */
public final class d_2 {
    private d_2() {
    }

    public static void s(View view, Function1<? super View, Unit> action) { ViewUtils.setOnClick(view, action); }
}
