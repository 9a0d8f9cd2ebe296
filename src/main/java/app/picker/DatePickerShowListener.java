package app.picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import app.format.DateFormats;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Date row of the date dialog: opens a date picker; a picked date updates the shared calendar and label and confirms it. */
public final class DatePickerShowListener implements Function1<View, Unit> {

    public final View dialogView;
    public final Dialog dialog;
    public final Calendar calendar;
    public final Context context;
    public final Function1 onConfirm;
    public final int kind;

    public DatePickerShowListener(View dialogView, Dialog dialog, Calendar calendar, Context context, Function1 onConfirm, int kind) {
        this.dialogView = dialogView;
        this.dialog = dialog;
        this.calendar = calendar;
        this.context = context;
        this.onConfirm = onConfirm;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        new DatePickerDialog(context, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            TextView label = dialogView.findViewById(2131302034);
            if (label != null) {
                label.setText(DateFormats.dateFormat.format(calendar.getTime()));
            }
            onConfirm.invoke(calendar.getTime());
            dialog.dismiss();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        return Unit.INSTANCE;
    }
}
