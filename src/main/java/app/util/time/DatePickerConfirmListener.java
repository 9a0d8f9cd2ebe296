/*
 * Click handler for a date dialog's confirm button. When a starting date was given, it passes the
 * shared calendar's current time to the callback and then closes the dialog. When no starting date
 * was given, it shows a tip and leaves the dialog open.
 */
package app.util.time;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;

import app.dialog2.TipDialogKt;

public final class DatePickerConfirmListener implements android.view.View.OnClickListener {
    public final Date date;
    public final Context context;
    public final Function1 onConfirm;
    public final Calendar calendar;
    public final Dialog dialog;

    /**
     * All five references are stored as given. The calendar is the same object that DialogHelper
     * also hands to its date-showing listener, so its time is read at click time rather than
     * captured here.
     */
    public DatePickerConfirmListener(Date date, Context context, Function1 onConfirm, Calendar calendar, Dialog dialog) {
        this.date = date;
        this.context = context;
        this.onConfirm = onConfirm;
        this.calendar = calendar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        com.bumptech.glide.c.E(context, "$context");
        Function1 onConfirm = this.onConfirm;
        com.bumptech.glide.c.E(onConfirm, "$onConfirm");
        Dialog dialog = this.dialog;
        com.bumptech.glide.c.E(dialog, "$dialog");
        // The test is on the date fixed at construction, not on the calendar. The cast below
        // throws ClassCastException if the context is not a FragmentActivity.
        if (date == null) {
            TipDialogKt.showTipWithDefaults((FragmentActivity) context, "\u8bf7\u9009\u62e9\u65f6\u95f4", 0L, null, 14);
        } else {
            Date time = calendar.getTime();
            com.bumptech.glide.c.D(time, "getTime(...)");
            // The callback runs before dismiss, so a callback that throws leaves the dialog open.
            onConfirm.invoke(time);
            dialog.dismiss();
        }
    }
}
