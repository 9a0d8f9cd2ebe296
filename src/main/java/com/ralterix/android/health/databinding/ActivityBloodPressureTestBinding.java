/*
 * Inflates activity_blood_pressure_test and binds a status icon with its status label, a countdown
 * label and three value labels. Each view is looked up once by id in the constructor. Callers
 * update the screen by writing to these fields after an inflate method returns the binding.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout activity_blood_pressure_test. */
public final class ActivityBloodPressureTestBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivTestStatus;
    public final TextView tvTestStatus;
    public final TextView tvCountdown;
    /**
     * tvSystolic, tvDiastolic and tvDecimalValue are three separate TextViews. Each must be set on
     * its own; nothing here ties their contents together.
     */
    public final TextView tvSystolic;
    public final TextView tvDiastolic;
    public final TextView tvDecimalValue;

    /**
     * All six lookups search the tree under rootView. A missing id leaves that field null rather
     * than failing here.
     */
    public ActivityBloodPressureTestBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivTestStatus = rootView.findViewById(R.id.ivTestStatus);
        this.tvTestStatus = rootView.findViewById(R.id.tvTestStatus);
        this.tvCountdown = rootView.findViewById(R.id.tvCountdown);
        this.tvSystolic = rootView.findViewById(R.id.tvSystolic);
        this.tvDiastolic = rootView.findViewById(R.id.tvDiastolic);
        this.tvDecimalValue = rootView.findViewById(R.id.tvDecimalValue);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodPressureTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodPressureTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast requires the root of activity_blood_pressure_test to be a LinearLayout, or a
        // ClassCastException is thrown at this point.
        View v = inflater.inflate(R.layout.activity_blood_pressure_test, parent, false);
        if (attachToParent) parent.addView(v);
        return new ActivityBloodPressureTestBinding((LinearLayout) v);
    }
}
