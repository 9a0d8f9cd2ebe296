/*
 * Binds layout fragment_calendar_bs, whose root must be a LinearLayout. The constructor keeps a
 * month label and a CalendarView found from the root. Only the layout resource differs from the
 * binding for fragment_calendar_bp.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.haibin.calendarview.CalendarView;
import com.ralterix.android.health.R;

/** View binding of layout fragment_calendar_bs. */
public final class FragmentCalendarBsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView monthText;
    public final CalendarView calendarView;

    public FragmentCalendarBsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.monthText = rootView.findViewById(R.id.month_text);
        // Throws ClassCastException if the view with this id is not the calendar library's
        // CalendarView.
        this.calendarView = rootView.findViewById(R.id.calendarView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarBsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarBsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_calendar_bs, parent, false);
        if (attachToParent) parent.addView(v);
        // Cast requires the layout's root element to be a LinearLayout.
        return new FragmentCalendarBsBinding((LinearLayout) v);
    }
}
