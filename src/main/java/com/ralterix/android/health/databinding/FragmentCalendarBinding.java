/*
 * Binds layout fragment_calendar, whose root must be a LinearLayout. The constructor finds two tab
 * text views, the view with id iv_level, and a ViewPager2 from that root. Inflation and attachment
 * follow the same two-step pattern as the other bindings.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ralterix.android.health.R;

/** View binding of layout fragment_calendar. */
public final class FragmentCalendarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTabPressure;
    public final TextView tvTabSugar;
    /**
     * Declared as TextView despite the iv prefix, so the view with id iv_level must be a TextView
     * or subclass, otherwise the constructor throws ClassCastException.
     */
    public final TextView ivLevel;
    public final ViewPager2 viewPager;

    public FragmentCalendarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTabPressure = rootView.findViewById(R.id.tv_tab_pressure);
        this.tvTabSugar = rootView.findViewById(R.id.tv_tab_sugar);
        this.ivLevel = rootView.findViewById(R.id.iv_level);
        // Id view_pager maps to field viewPager; the lookup returns null if the layout has no such
        // id.
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_calendar, parent, false);
        if (attachToParent) parent.addView(v);
        // Cast requires the layout's root element to be a LinearLayout.
        return new FragmentCalendarBinding((LinearLayout) v);
    }
}
