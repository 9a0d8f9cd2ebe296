/*
 * Binds activity_main: a ConstraintLayout root containing a ViewPager2 and a PageBottomTabLayout.
 * The children are found in inflate and passed in, so the constructor only stores references and
 * does no searching.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ralterix.android.health.R;
import com.ralterix.android.health.views.tablayout.PageBottomTabLayout;

/** View binding of layout activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 pager;
    public final PageBottomTabLayout mainTabLayout;

    /**
     * Arguments come in the order root, tab layout, pager, which differs from the field order;
     * inflate supplies both children from findViewById.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull PageBottomTabLayout mainTabLayout, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.mainTabLayout = mainTabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(v);
        // The two lookups must follow the constructor's order; findViewById takes its return type
        // from the parameter, so swapping the pager and tab ids still compiles but throws
        // ClassCastException at runtime.
        return new ActivityMainBinding((ConstraintLayout) v, v.findViewById(R.id.mainTabLayout), v.findViewById(R.id.pager));
    }
}
