/*
 * Binds layout fragment_blood_sugar, whose root must be a NestedScrollView. The constructor finds
 * four text views from that root. The one-argument inflate delegates to the three-argument one
 * with no parent.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout fragment_blood_sugar. */
public final class FragmentBloodSugarBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView monthText;
    public final TextView tvBeforeMeal;
    public final TextView tvAfterMeal;
    public final TextView tvEmptyStomach;

    /**
     * Ids here use underscores, for example month_text maps to monthText. Each missing id leaves
     * its field null, and a view under that id that is not a TextView throws ClassCastException.
     */
    public FragmentBloodSugarBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.monthText = rootView.findViewById(R.id.month_text);
        this.tvBeforeMeal = rootView.findViewById(R.id.tv_before_meal);
        this.tvAfterMeal = rootView.findViewById(R.id.tv_after_meal);
        this.tvEmptyStomach = rootView.findViewById(R.id.tv_empty_stomach);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBloodSugarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_blood_sugar, parent, false);
        if (attachToParent) parent.addView(v);
        // Cast requires the layout's root element to be a NestedScrollView.
        return new FragmentBloodSugarBinding((NestedScrollView) v);
    }
}
