// Stand-in for haibin CalendarView (not served): a week bar over a month grid that draws days in their scheme colours and reports selections.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final int curYear, curMonth, curDay;
    private int showYear, showMonth;
    private Calendar selected;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private final WeekBar weekBar;
    private final MonthView monthView;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = showYear = now.get(java.util.Calendar.YEAR);
        curMonth = showMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        selected = dayOf(curYear, curMonth, curDay);
        String barClass = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "week_bar_view");
        WeekBar bar = null;
        if (barClass != null) {
            try {
                bar = (WeekBar) Class.forName(barClass).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException ignored) {
            }
        }
        if (bar == null) {
            bar = new WeekBar(context);
            for (String label : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setText(label);
                bar.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        weekBar = bar;
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Weeks always start on Sunday here, with Sunday-first labels and grid columns. The
        // library takes the start day from its week_start_with attribute.
        weekBar.onWeekStartChange(1);
        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) listener.onCalendarSelect(selected, false);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) schemes.putAll(map);
        selected.clearScheme();
        selected.mergeScheme(schemes.get(selected.toString()));
        monthView.invalidate();
    }

    public void scrollToNext() {
        showMonth(showMonth == 12 ? showYear + 1 : showYear, showMonth == 12 ? 1 : showMonth + 1);
    }

    public void scrollToPre() {
        showMonth(showMonth == 1 ? showYear - 1 : showYear, showMonth == 1 ? 12 : showMonth - 1);
    }

    private void showMonth(int year, int month) {
        showYear = year;
        showMonth = month;
        select(dayOf(year, month, year == curYear && month == curMonth ? curDay : 1), false);
        monthView.requestLayout();
        if (monthListener != null) monthListener.onMonthChange(year, month);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        weekBar.onDateSelected(day, 1, isClick);
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    private Calendar dayOf(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        Calendar cal = new Calendar();
        cal.year = year;
        cal.month = month;
        cal.day = day;
        cal.week = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        cal.mergeScheme(schemes.get(cal.toString()));
        return cal;
    }

    private int firstColumn() {
        return dayOf(showYear, showMonth, 1).week;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(showYear, showMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private final class MonthView extends View {
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

        MonthView(Context context) {
            super(context);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        }

        private int rows() {
            return (firstColumn() + daysInMonth() + 6) / 7;
        }

        private float rowHeight() {
            return 48 * getResources().getDisplayMetrics().density;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthSpec), (int) (rows() * rowHeight()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellW = getWidth() / 7f, cellH = rowHeight();
            int first = firstColumn();
            for (int d = 1, n = daysInMonth(); d <= n; d++) {
                int pos = first + d - 1;
                float cx = (pos % 7 + 0.5f) * cellW, cy = (pos / 7 + 0.5f) * cellH;
                Calendar scheme = schemes.get(dayOf(showYear, showMonth, d).toString());
                boolean isSelected = selected.year == showYear && selected.month == showMonth && selected.day == d;
                float r = Math.min(cellW, cellH) * 0.4f;
                text.setColor(Color.DKGRAY);
                if (scheme != null && scheme.hasScheme()) {
                    fill.setStyle(Paint.Style.FILL);
                    fill.setColor(scheme.schemeColor);
                    canvas.drawCircle(cx, cy, r, fill);
                    text.setColor(Color.WHITE);
                } else if (showYear == curYear && showMonth == curMonth && d == curDay) {
                    text.setColor(0xFF335DFF);
                }
                if (isSelected) {
                    fill.setStyle(Paint.Style.STROKE);
                    fill.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
                    fill.setColor(0xFF335DFF);
                    canvas.drawCircle(cx, cy, r, fill);
                }
                canvas.drawText(String.valueOf(d), cx, cy - (text.descent() + text.ascent()) / 2, text);
            }
        }

        /**
         * Months change only through scrollToNext and scrollToPre here, because touches only pick
         * a day on release. The library's month view also pages by swiping.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int pos = (int) (event.getY() / rowHeight()) * 7 + (int) (event.getX() / (getWidth() / 7f));
                int d = pos - firstColumn() + 1;
                if (d >= 1 && d <= daysInMonth()) select(dayOf(showYear, showMonth, d), true);
                performClick();
            }
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
