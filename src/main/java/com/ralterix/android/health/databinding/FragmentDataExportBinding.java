/*
 * Binds layout fragment_data_export, whose root must be a ConstraintLayout. Inflate looks up an
 * image view, a TabLayout and a ViewPager2, then passes all three with the root to the
 * constructor, which only stores them. Callers typically pair the tabs with the pager.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ralterix.android.health.R;

/** View binding of layout fragment_data_export. */
public final class FragmentDataExportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivTips;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Arguments are positional: ivTips, then tabLayout, then viewPager, matching the order of the
     * lookups in inflate.
     */
    public FragmentDataExportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTips, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivTips = ivTips;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDataExportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDataExportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_data_export, parent, false);
        if (attachToParent) parent.addView(v);
        // Ids map as iv_tips to ivTips, tabLayout to tabLayout and view_pager to viewPager. A
        // missing id passes null into the constructor.
        return new FragmentDataExportBinding((ConstraintLayout) v, v.findViewById(R.id.iv_tips), v.findViewById(R.id.tabLayout), v.findViewById(R.id.view_pager));
    }
}
