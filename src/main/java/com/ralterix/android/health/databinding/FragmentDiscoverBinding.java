/*
 * Binds layout fragment_discover, whose root must be a SmartRefreshLayout. The constructor finds
 * one RecyclerView. It exposes the root under four names and the list under two, so code written
 * against any of these names gets the same instances.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout fragment_discover. */
public final class FragmentDiscoverBinding implements ViewBinding {
    public final SmartRefreshLayout rootView;
    /**
     * root, smartRefresh and refreshLayout all hold the same object as rootView.
     */
    public final SmartRefreshLayout root;
    public final RecyclerView rvList;
    public final SmartRefreshLayout smartRefresh;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public FragmentDiscoverBinding(@NonNull SmartRefreshLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
        this.rvList = rootView.findViewById(R.id.rv_list);
        // The refresh layout is the root itself, not a child, so no lookup is needed.
        this.smartRefresh = rootView;
        this.refreshLayout = rootView;
        // Reads the rvList field, which Java requires to be assigned before this line; moving this
        // line above the lookup would not compile.
        this.recyclerView = rvList;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never attaches to parent. The parent, if given, only supplies LayoutParams for the inflated
     * root.
     */
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) parent.addView(v);
        // Cast requires the layout's root element to be a SmartRefreshLayout.
        return new FragmentDiscoverBinding((SmartRefreshLayout) v);
    }
}
