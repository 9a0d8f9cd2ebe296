/*
 * Holds the root LinearLayout of activity_add_blood_oxygen_record with its value, status, level,
 * list and submit views, each looked up by id once in the constructor. The inflate methods build
 * the view tree and wrap it, and the constructor can also wrap a tree inflated elsewhere.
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

/** View binding of layout activity_add_blood_oxygen_record. */
public final class ActivityAddBloodOxygenRecordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvValue;
    public final TextView tvStatus;
    public final TextView ivLevel;
    public final RecyclerView rvValue;
    public final TextView tvSubmit;

    public ActivityAddBloodOxygenRecordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the root has no view with that id, so a field can be
        // null.
        this.tvValue = rootView.findViewById(R.id.tv_value);
        this.tvStatus = rootView.findViewById(R.id.tv_status);
        this.ivLevel = rootView.findViewById(R.id.iv_level);
        this.rvValue = rootView.findViewById(R.id.rv_value);
        this.tvSubmit = rootView.findViewById(R.id.tv_submit);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddBloodOxygenRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddBloodOxygenRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which is then added to
        // parent by hand; attachToParent true with a null parent throws NullPointerException.
        View v = inflater.inflate(R.layout.activity_add_blood_oxygen_record, parent, false);
        if (attachToParent) parent.addView(v);
        return new ActivityAddBloodOxygenRecordBinding((LinearLayout) v);
    }
}
