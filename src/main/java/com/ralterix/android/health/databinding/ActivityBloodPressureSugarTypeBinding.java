/*
 * Inflates activity_blood_pressure_sugar_type and binds two TextView labels and a RecyclerView.
 * The constructor finds all three by their snake_case ids and stores them on the binding.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout activity_blood_pressure_sugar_type. */
public final class ActivityBloodPressureSugarTypeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvPressure;
    public final TextView tvSugar;
    public final RecyclerView recyclerView;

    public ActivityBloodPressureSugarTypeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Layout ids here are snake_case (tv_pressure, tv_sugar, recycler_view) while the fields
        // are camelCase. Renaming an id in the layout means changing the matching R.id reference
        // in this constructor.
        this.tvPressure = rootView.findViewById(R.id.tv_pressure);
        this.tvSugar = rootView.findViewById(R.id.tv_sugar);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodPressureSugarTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodPressureSugarTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself because the third argument is false. The root joins
        // parent only through the addView below.
        View v = inflater.inflate(R.layout.activity_blood_pressure_sugar_type, parent, false);
        if (attachToParent) parent.addView(v);
        return new ActivityBloodPressureSugarTypeBinding((LinearLayout) v);
    }
}
