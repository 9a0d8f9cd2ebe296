/*
 * Binds layout fragment_food_home, whose root must be a ConstraintLayout. Inflate looks up a
 * TabLayout and a ViewPager2 and passes them with the root to the constructor, which stores them.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.ralterix.android.health.R;

/** View binding of layout fragment_food_home. */
public final class FragmentFoodHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    /**
     * Named viewPager2, but bound from id view_pager in inflate.
     */
    public final ViewPager2 viewPager2;

    /**
     * Arguments are positional: tabLayout then viewPager2, matching the lookup order in inflate.
     */
    public FragmentFoodHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFoodHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_food_home, parent, false);
        if (attachToParent) parent.addView(v);
        // A missing id passes null into the constructor. A view of another type under either id
        // throws ClassCastException at the call.
        return new FragmentFoodHomeBinding((ConstraintLayout) v, v.findViewById(R.id.tabLayout), v.findViewById(R.id.view_pager));
    }
}
