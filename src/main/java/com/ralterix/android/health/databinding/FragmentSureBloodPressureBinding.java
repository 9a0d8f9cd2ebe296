/*
 * Holds the five TextViews of fragment_sure_blood_pressure, found by id under a LinearLayout root,
 * so callers can set their texts directly. It has no one-argument inflate, so callers always pass
 * a parent, or null, and the attach flag.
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

/** View binding of layout fragment_sure_blood_pressure. */
public final class FragmentSureBloodPressureBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView sbpValue;
    public final TextView dbpValue;
    public final TextView bpStatus;
    public final TextView bsValue;
    public final TextView bsStatus;

    public FragmentSureBloodPressureBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree under rootView and yields null if the id is not in
        // this layout.
        this.sbpValue = rootView.findViewById(R.id.sbp_value);
        this.dbpValue = rootView.findViewById(R.id.dbp_value);
        this.bpStatus = rootView.findViewById(R.id.bp_status);
        this.bsValue = rootView.findViewById(R.id.bs_value);
        this.bsStatus = rootView.findViewById(R.id.bs_status);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSureBloodPressureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_sure_blood_pressure, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added carrying the
        // layout params the inflater built from parent.
        if (attachToParent) parent.addView(v);
        return new FragmentSureBloodPressureBinding((LinearLayout) v);
    }
}
