/*
 * A click handler, written as a Kotlin Function1 over a View, that opens a date-and-time picker
 * seeded from a shared Calendar. It fills the layout's DatePicker and 24-hour TimePicker from that
 * calendar. It wraps the picker dialog in a TimePickerView whose selection callback closes the
 * outer dialog and hands the chosen Date on. The confirm and cancel buttons both go through
 * TimePickerClickListener.
 */
package app.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.view.TimePickerView;
import com.ralterix.android.health.R;

import java.util.Calendar;

import app.bloodpressure.ui.BloodPressureCallbacks;
import app.coroutine.TimePickerClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Date row of the date dialog: opens the date-and-time picker at the dialog's time. A picked time
 * closes the dialog and goes to BloodPressureCallbacks.onDateSelected, which refuses a time before
 * the dialog's and reopens the dialog at the time it keeps.
 */
public final class DatePickerShowListener implements Function1<View, Unit> {

    public final View dialogView;
    public final Dialog dialog;
    /**
     * This calendar seeds both pickers and is also passed to BloodPressureCallbacks, so both work
     * on the same Calendar object.
     */
    public final Calendar calendar;
    public final Context context;
    /**
     * A raw Function1, passed unchanged to BloodPressureCallbacks as the confirm handler.
     */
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
        Dialog pickerDialog = new Dialog(context, R.style.CustomDialog);
        // The layout is inflated with no parent. Below, Calendar.MONTH goes straight into
        // DatePicker.updateDate because both count months from 0; for example, March is 2.
        View pickerView = LayoutInflater.from(context).inflate(R.layout.dialog_time_picker, null);
        ((DatePicker) pickerView.findViewById(R.id.datePicker)).updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = pickerView.findViewById(R.id.timePicker);
        timePicker.setIs24HourView(true);
        // HOUR_OF_DAY runs from 0 to 23, which matches the 24-hour view. setHour and setMinute
        // need API level 23 or higher.
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        // The Ref.ObjectRef holds the TimePickerView so both button listeners share one reference
        // to it.
        Ref.ObjectRef<TimePickerView> picker = new Ref.ObjectRef<>();
        // The callback closes the outer dialog first, then builds a new BloodPressureCallbacks
        // from the same calendar, context and onConfirm to handle the chosen date.
        picker.element = new TimePickerView(pickerDialog, (date, v) -> {
            dialog.dismiss();
            new BloodPressureCallbacks(calendar, context, onConfirm).onDateSelected(date);
        });
        // The TimePickerView starts at the same instant as the native pickers above.
        picker.element.time = calendar.getTime();
        // TimePickerClickListener receives 0 for the confirm button and 1 for the cancel button,
        // and both share the one picker reference.
        pickerView.findViewById(R.id.btnSure).setOnClickListener(new TimePickerClickListener(0, picker));
        pickerView.findViewById(R.id.btnTimeCancel).setOnClickListener(new TimePickerClickListener(1, picker));
        pickerDialog.setContentView(pickerView);
        pickerDialog.show();
        // A Kotlin Function1 called from Java must return Unit.INSTANCE explicitly.
        return Unit.INSTANCE;
    }
}
