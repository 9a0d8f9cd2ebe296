package com.haibin.calendarview.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.R;
import com.haibin.calendarview.WeekBar;

import com.haibin.calendarview.Calendar;

/**
 * Header row whose children are the seven TextView day labels from custom_week_bar2; assumes
 * exactly seven children and at least seven strings.
 */
public class CustomWeekBar extends WeekBar {

    /**
     * Column of the currently selected label, cleared before each new selection.
     */
    public int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.custom_week_bar2, this,true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public final void onWeekStartChange(int weekStart) {
        String[] weekStrArray = getContext().getResources().getStringArray(R.array.custom_week_start);
        // With weekStart 2, column i shows entry i+1 (column 6 wraps to 0); with values other than
        // 1 or 2, column 0 shows entry 6.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            String weekStr;
            // shift the labels according to the first day of the week
            switch (weekStart) {
                case 1:
                    weekStr = weekStrArray[i];
                    break;
                case 2:
                    weekStr = weekStrArray[i == 6 ? 0 : i + 1];
                    break;
                default:
                    weekStr = weekStrArray[i == 0 ? 6 : i - 1];
                    break;
            }
            tv.setText(weekStr);
        }
    }

    @Override
    public final void onDateSelected(Calendar calendarDay, int weekStart, boolean isClick) {
        // Clear the old column first so only one label stays selected.
        getChildAt(selectedIndex).setSelected(false);
        int i = calendarDay.week;
        // map the day of the week to its column for the current week start
        switch (weekStart) {
            case 1:
                break;
            case 2:
                // Net effect: week 0 goes to column 6 and every other week moves one column left,
                // as its label does, e.g. week 3 → column 2.
                i++;
                if (i == 1) {
                    i = 6;
                } else {
                    i -= 2;
                }
                break;
            default:
                // Shift right one column and wrap, e.g. week 6 → column 0.
                i++;
                if (i == 7) {
                    i = 0;
                }
                break;
        }
        getChildAt(i).setSelected(true);
        selectedIndex = i;
    }
}
