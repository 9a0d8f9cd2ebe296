/*
 * Click handler for a two-wheel time picker. It reads both wheels, passes a time string and the
 * two indices to a callback, then closes the dialog.
 */
package app.util.time;

import app.coroutine.WheelConfirmCallback;

import android.app.Dialog;
import android.view.View;

import com.ralterix.android.health.views.wheelview.WheelView;

import kotlin.jvm.functions.Function3;

public final class WheelPickerConfirmListener implements android.view.View.OnClickListener {
    public final WheelView hourWheel;
    public final WheelView minuteWheel;
    public final Function3 onConfirm;
    public final Dialog dialog;

    public WheelPickerConfirmListener(WheelView hourWheel, WheelView minuteWheel, Function3 onConfirm, Dialog dialog) {
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.onConfirm = onConfirm;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Function3 onConfirm = this.onConfirm;
        com.bumptech.glide.c.E(onConfirm, "$onConfirm");
        Dialog dialog = this.dialog;
        com.bumptech.glide.c.E(dialog, "$dialog");
        WheelView hourWheel = this.hourWheel;
        // The items are joined with a colon and no padding, so wheels reporting 9 and 5 give the
        // text 9:5. The indices are passed separately as the second and third arguments.
        String hour = String.valueOf(hourWheel.getCurrentItem());
        WheelView minuteWheel = this.minuteWheel;
        onConfirm.invoke(hour + ":" + minuteWheel.getCurrentItem(), hourWheel.getCurrentIndex(), minuteWheel.getCurrentIndex());
        // Dismiss comes after the callback, so a callback that throws leaves the dialog open.
        dialog.dismiss();
    }
}
