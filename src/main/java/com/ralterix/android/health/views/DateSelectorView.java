package com.ralterix.android.health.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A date row: show() opens a date picker and displays the picked day, reset() goes back to today. */
public class DateSelectorView extends AppCompatTextView {
    private final Calendar calendar = Calendar.getInstance();

    public DateSelectorView(Context context) {
        this(context, null);
    }

    public DateSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reset();
        setOnClickListener(v -> show());
    }

    public void show() {
        new DatePickerDialog(getContext(), (picker, y, m, d) -> {
            calendar.set(y, m, d);
            update();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void reset() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        update();
    }

    private void update() {
        setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime()));
    }
}
