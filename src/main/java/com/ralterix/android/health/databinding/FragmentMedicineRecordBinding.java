/*
 * Wraps the fragment_medicine_record tree, rooted at a ConstraintLayout, holding an add button
 * built on ShapeLinearLayout, a SmartRefreshLayout and a RecyclerView. The inflate overload finds
 * the three children and passes them to the constructor, which only stores them.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.health.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout fragment_medicine_record. */
public final class FragmentMedicineRecordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeLinearLayout btnAddMedicineRecord;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * Parameter order is button, RecyclerView, refresh layout, unlike the field order, and the
     * inflate call follows the parameter order.
     */
    public FragmentMedicineRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeLinearLayout btnAddMedicineRecord, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.btnAddMedicineRecord = btnAddMedicineRecord;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMedicineRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMedicineRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_medicine_record, parent, false);
        if (attachToParent) parent.addView(v);
        // Ids and names differ: rv_medicine_record feeds recyclerView and smartRefresh feeds
        // refreshLayout.
        return new FragmentMedicineRecordBinding((ConstraintLayout) v, v.findViewById(R.id.btn_add_medicine_record), v.findViewById(R.id.rv_medicine_record), v.findViewById(R.id.smartRefresh));
    }
}
