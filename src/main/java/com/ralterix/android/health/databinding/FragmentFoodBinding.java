/*
 * Binds layout fragment_food, whose root must be a ConstraintLayout. Inflate looks up a
 * RecyclerView and a SmartRefreshLayout and hands both with the root to the constructor, which
 * stores them. Here the refresh layout is a child of the root, not the root itself.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout fragment_food. */
public final class FragmentFoodBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SmartRefreshLayout smartRefresh;
    public final RecyclerView rvList;

    /**
     * Parameter order is rvList then smartRefresh, and inflate passes the lookups in that same
     * order. Both are different view types, so a swap would not compile.
     */
    public FragmentFoodBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.smartRefresh = smartRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoodBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_food, parent, false);
        if (attachToParent) parent.addView(v);
        // Ids map as rv_list to rvList and smartRefresh to smartRefresh. A missing id passes null
        // into the constructor.
        return new FragmentFoodBinding((ConstraintLayout) v, v.findViewById(R.id.rv_list), v.findViewById(R.id.smartRefresh));
    }
}
