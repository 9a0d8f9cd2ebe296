/*
 * Binds fragment_why_blood_pressure under a LinearLayout root, exposing five TextViews found by id
 * in the constructor. The inflate methods inflate, optionally attach, and construct.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout fragment_why_blood_pressure. */
public final class FragmentWhyBloodPressureBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView monthText;
    public final TextView tvLatestPressure;
    public final TextView tvTotalCount;
    public final TextView tvNormalCount;
    public final TextView tvWarningCount;

    public FragmentWhyBloodPressureBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Ids here mix snake_case, such as month_text, with camelCase, such as tvLatestPressure.
        // Use the exact id spelling when matching fields to the layout.
        this.monthText = rootView.findViewById(R.id.month_text);
        this.tvLatestPressure = rootView.findViewById(R.id.tvLatestPressure);
        this.tvTotalCount = rootView.findViewById(R.id.tv_total_count);
        this.tvNormalCount = rootView.findViewById(R.id.tv_normal_count);
        this.tvWarningCount = rootView.findViewById(R.id.tv_warning_count);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhyBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhyBloodPressureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent.
        // addView then runs only when attachToParent is true, and it needs a non-null parent.
        View v = inflater.inflate(R.layout.fragment_why_blood_pressure, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentWhyBloodPressureBinding((LinearLayout) v);
    }
}
