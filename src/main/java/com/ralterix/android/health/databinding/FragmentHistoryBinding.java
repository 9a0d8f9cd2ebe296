/*
 * Wraps the fragment_history tree, rooted at a ScrollView, and keeps eight child references: two
 * entry views each paired with a MonthSwitcherView, two date text views, a LinearLayout container
 * and a CalendarView. The constructor resolves every child from the root by id, and both inflate
 * overloads end in it.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.haibin.calendarview.CalendarView;
import com.ralterix.android.health.R;
import com.ralterix.android.health.views.MonthSwitcherView;

/** View binding of layout fragment_history. */
public final class FragmentHistoryBinding implements ViewBinding {
    public final ScrollView rootView;
    /**
     * firstEntry and secondEntry are typed as plain View, so callers needing a subtype must cast
     * them.
     */
    public final View firstEntry;
    public final MonthSwitcherView firstSwitcher;
    public final View secondEntry;
    public final MonthSwitcherView secondSwitcher;
    public final TextView tvBloodPressureDate;
    public final TextView tvBloodSugarDate;
    public final LinearLayout llHistoryVipContainer;
    public final CalendarView calendarView;

    public FragmentHistoryBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        this.firstEntry = rootView.findViewById(R.id.firstEntry);
        this.firstSwitcher = rootView.findViewById(R.id.firstSwitcher);
        this.secondEntry = rootView.findViewById(R.id.secondEntry);
        this.secondSwitcher = rootView.findViewById(R.id.secondSwitcher);
        this.tvBloodPressureDate = rootView.findViewById(R.id.tvBloodPressureDate);
        this.tvBloodSugarDate = rootView.findViewById(R.id.tvBloodSugarDate);
        this.llHistoryVipContainer = rootView.findViewById(R.id.llHistoryVipContainer);
        this.calendarView = rootView.findViewById(R.id.calendarView);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching false lets the root receive layout parameters from
        // parent; attaching happens only on request, and with attachToParent true and parent null,
        // parent.addView throws NullPointerException.
        View v = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentHistoryBinding((ScrollView) v);
    }
}
