/*
 * Inflates activity_blood_pressure_record and binds an export icon, a SmartRefreshLayout and a
 * RecyclerView, each found once by id in the constructor. Three fields are aliases that point at
 * an existing view rather than doing a new lookup: root equals rootView, smart equals
 * refreshLayout, and list equals recyclerView.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout activity_blood_pressure_record. */
public final class ActivityBloodPressureRecordBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Alias of rootView, set from the constructor argument, so both names return the same
     * LinearLayout.
     */
    public final LinearLayout root;
    public final ImageView ivFileExport;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smart;
    public final RecyclerView list;

    public ActivityBloodPressureRecordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
        this.ivFileExport = rootView.findViewById(R.id.ivFileExport);
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        // smart and list copy fields assigned a few lines above. These two lines must stay after
        // the findViewById calls; moved earlier, they would copy null.
        this.smart = refreshLayout;
        this.list = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodPressureRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_blood_pressure_record, parent, false);
        // Attaching happens only when attachToParent is true. The parent then receives the root
        // that was inflated with its layout params.
        if (attachToParent) parent.addView(v);
        return new ActivityBloodPressureRecordBinding((LinearLayout) v);
    }
}
