/*
 * Holds the root LinearLayout of activity_add_blood_pressure_record and its views: value, list and
 * level views for sbp and for dbp, an overall level view, and cancel and save buttons. All are
 * found by id in the constructor, and inflate wraps a freshly inflated tree.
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

/** View binding of layout activity_add_blood_pressure_record. */
public final class ActivityAddBloodPressureRecordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvSbpValue;
    public final RecyclerView rvSbp;
    public final TextView ivSbpLevel;
    public final TextView tvDbpValue;
    public final RecyclerView rvDbp;
    public final TextView ivDbpLevel;
    public final TextView ivLevel;
    public final TextView tvCancel;
    public final TextView tvSave;

    public ActivityAddBloodPressureRecordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The sbp and dbp groups mirror each other, each with a value TextView, a RecyclerView and
        // a level TextView.
        this.tvSbpValue = rootView.findViewById(R.id.tv_sbp_value);
        this.rvSbp = rootView.findViewById(R.id.rv_sbp);
        this.ivSbpLevel = rootView.findViewById(R.id.iv_sbp_level);
        this.tvDbpValue = rootView.findViewById(R.id.tv_dbp_value);
        this.rvDbp = rootView.findViewById(R.id.rv_dbp);
        this.ivDbpLevel = rootView.findViewById(R.id.iv_dbp_level);
        this.ivLevel = rootView.findViewById(R.id.iv_level);
        this.tvCancel = rootView.findViewById(R.id.tv_cancel);
        this.tvSave = rootView.findViewById(R.id.tv_save);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_add_blood_pressure_record, parent, false);
        if (attachToParent) parent.addView(v);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityAddBloodPressureRecordBinding((LinearLayout) v);
    }
}
