/*
 * Binds layout fragment_blood_record, whose root must be a FrameLayout. The constructor finds
 * seven child views itself and exposes the root twice, as rootView and as root. Three inflate
 * overloads all funnel into the last one; the two shorter ones never attach the view to a parent.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout fragment_blood_record. */
public final class FragmentBloodRecordBinding implements ViewBinding {
    public final FrameLayout rootView;
    /**
     * Same instance as rootView, so either name can be used; replacing one does not change the
     * other because both are final.
     */
    public final FrameLayout root;
    public final TextView btnFilter;
    public final ImageView ivFileExport;
    public final RecyclerView rvFilter;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvRecord;
    public final LinearLayout llEmpty;
    /**
     * Typed AppCompatImageView, so the view under id viewMask must be that class or a subclass,
     * otherwise the constructor throws ClassCastException.
     */
    public final AppCompatImageView viewMask;

    /**
     * Each lookup searches rootView's whole subtree. An id missing from the layout leaves its
     * field null rather than failing here.
     */
    public FragmentBloodRecordBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
        this.btnFilter = rootView.findViewById(R.id.btnFilter);
        this.ivFileExport = rootView.findViewById(R.id.ivFileExport);
        this.rvFilter = rootView.findViewById(R.id.rvFilter);
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        this.rvRecord = rootView.findViewById(R.id.rvRecord);
        this.llEmpty = rootView.findViewById(R.id.llEmpty);
        this.viewMask = rootView.findViewById(R.id.viewMask);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBloodRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent through but never attaches it. The parent only supplies LayoutParams for the
     * inflated root, which suits containers that add the view themselves.
     */
    @NonNull
    public static FragmentBloodRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentBloodRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view, so v is the FrameLayout root and not the parent;
        // attaching happens on the next line only when asked.
        View v = inflater.inflate(R.layout.fragment_blood_record, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentBloodRecordBinding((FrameLayout) v);
    }
}
