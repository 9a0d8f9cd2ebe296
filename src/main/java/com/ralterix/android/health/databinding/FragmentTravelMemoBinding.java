/*
 * Binds fragment_travel_memo, whose root is a ConstraintLayout, to typed fields for six child
 * views. Unlike the LinearLayout bindings beside it, the lookups happen in inflate, and the
 * results are passed to the constructor, which only stores them. The constructor can therefore
 * also be given views built elsewhere.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.health.R;

/** View binding of layout fragment_travel_memo. */
public final class FragmentTravelMemoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout clTitleBar;
    public final TextView tvMemoDeleteAll;
    public final FrameLayout flAdContainer;
    public final LinearLayout layoutEmpty;
    public final RecyclerView rvMemo;
    public final ShapeLinearLayout llMemoAdd;
    public final RecyclerView rcvMemoList;

    public FragmentTravelMemoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitleBar, @NonNull FrameLayout flAdContainer, @NonNull LinearLayout layoutEmpty, @NonNull ShapeLinearLayout llMemoAdd, @NonNull RecyclerView rvMemo, @NonNull TextView tvMemoDeleteAll) {
        this.rootView = rootView;
        this.clTitleBar = clTitleBar;
        this.flAdContainer = flAdContainer;
        this.layoutEmpty = layoutEmpty;
        this.llMemoAdd = llMemoAdd;
        this.rvMemo = rvMemo;
        this.tvMemoDeleteAll = tvMemoDeleteAll;
        // rcvMemoList is the same object as rvMemo, so an adapter or layout manager set through
        // either field is seen through the other.
        this.rcvMemoList = rvMemo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTravelMemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTravelMemoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_travel_memo, parent, false);
        if (attachToParent) parent.addView(v);
        // findViewById is generic, so each argument's type is inferred from the parameter it
        // fills. A view of another class at that id fails only at run time, with
        // ClassCastException.
        return new FragmentTravelMemoBinding((ConstraintLayout) v, v.findViewById(R.id.cl_title_bar), v.findViewById(R.id.fl_ad_container), v.findViewById(R.id.layout_empty), v.findViewById(R.id.ll_memo_add), v.findViewById(R.id.rv_memo), v.findViewById(R.id.tv_memo_delete_all));
    }
}
