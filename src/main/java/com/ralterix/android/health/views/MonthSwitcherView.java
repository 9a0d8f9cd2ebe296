package com.ralterix.android.health.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.haibin.calendarview.CalendarView;

import java.util.Calendar;
import java.util.Locale;

/** Shows a month ("2024年05月"); next() and previous() step it, and the calendar it drives, by one month. */
public class MonthSwitcherView extends AppCompatTextView {
    private final Calendar month = Calendar.getInstance();
    private CalendarView calendar;

    public MonthSwitcherView(Context context) {
        this(context, null);
    }

    public MonthSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        update();
    }

    public void setCalendar(CalendarView calendar) {
        this.calendar = calendar;
    }

    public void next() {
        if (calendar != null) calendar.scrollToNext();
        month.add(Calendar.MONTH, 1);
        update();
    }

    public void previous() {
        if (calendar != null) calendar.scrollToPre();
        month.add(Calendar.MONTH, -1);
        update();
    }

    private void update() {
        setText(String.format(Locale.ROOT, "%d年%02d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
    }
}
