// Stand-in for Android-PickerView's TimePickerView (not served): d() = returnData (hands the picked time to the listener), a() = dismiss.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.View;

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
        if (listener != null) listener.onTimeSelect(time, dialog.getWindow() == null ? null : dialog.getWindow().getDecorView());
    }

    public void a() {
        dialog.dismiss();
    }
}
