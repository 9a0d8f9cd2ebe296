// Stand-in for Android-PickerView's TimePickerView (not served): its wheels are the platform DatePicker and TimePicker
// in the dialog's layout; d() = returnData (hands the picked date and time to the listener), a() = dismiss.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Dialog dialog;
    private final OnTimeSelectListener listener;
    public Date time = new Date();

    public TimePickerView(Dialog dialog, OnTimeSelectListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    public void d() {
        View root = dialog.getWindow() == null ? null : dialog.getWindow().getDecorView();
        DatePicker date = find(root, DatePicker.class);
        TimePicker clock = find(root, TimePicker.class);
        if (date != null && clock != null) {
            Calendar picked = Calendar.getInstance();
            // The wheels have no seconds: those of the time the picker started at stay.
            picked.setTime(time);
            picked.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), clock.getHour(), clock.getMinute());
            time = picked.getTime();
        }
        if (listener != null) listener.onTimeSelect(time, root);
    }

    public void a() {
        dialog.dismiss();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            T found = find(group.getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
