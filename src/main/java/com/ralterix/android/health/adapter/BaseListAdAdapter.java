/*
 * Base list adapter over BaseQuickAdapter with untyped items: convert casts each item to T and
 * hands it to convertItem, and the row layout comes from getLayoutId, which defaults to
 * getItemLayoutId. bindRecyclerView must run to get a layout manager and child-click forwarding.
 * The childClickListener and emptyView fields are read later, at click time and on setList.
 */
package com.ralterix.android.health.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import clicks.ChildClickIds;

/** List adapter with one item layout, optional child-click ids and paged data. */
public abstract class BaseListAdAdapter<T> extends BaseQuickAdapter<Object, BaseViewHolder> {

    public final FragmentActivity activity;
    public ChildClickIds childClickIds;

    public BaseListAdAdapter(FragmentActivity activity) {
        // Layout id 0 goes to the base because onCreateDefViewHolder supplies the real layout.
        super(0, null);
        this.activity = activity;
    }

    /** Kotlin default-argument form: bit 2 of mask set means append defaults to false. */
    @SuppressWarnings("unchecked")
    public static void setData(BaseListAdAdapter adapter, List list, boolean append, int mask) {
        // Only the value-2 bit counts: mask 2 with append true replaces the rows through setList,
        // while mask 0 keeps append.
        if ((mask & 2) != 0) {
            append = false;
        }
        if (append) {
            adapter.addData(list);
        } else {
            adapter.setList(list);
        }
    }

    public android.view.View emptyView;
    public kotlin.jvm.functions.Function3 childClickListener;

    @SuppressWarnings("unchecked")
    public void bindRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        // A span count above 1 gives a grid with that many columns; 1 or less gives a vertical
        // list.
        recyclerView.setLayoutManager(getSpanCount() > 1
                ? new androidx.recyclerview.widget.GridLayoutManager(activity, getSpanCount())
                : new androidx.recyclerview.widget.LinearLayoutManager(activity));
        recyclerView.setAdapter(this);
        setOnItemChildClickListener((adapter, view, position) -> {
            if (childClickListener != null) childClickListener.invoke(adapter, view, position);
        });
    }

    public void attachToRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
        bindRecyclerView(recyclerView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setList(java.util.Collection list) {
        // The empty view is set once, on the first setList after emptyView is assigned.
        if (emptyView != null && !hasEmptyView()) {
            setEmptyView(emptyView);
        }
        super.setList(list);
    }

    public int getViewType() { return 0; }

    public int getLayoutId() { return getItemLayoutId(); }

    public int getItemLayoutId() { return 0; }

    public int getSpanCount() { return 1; }

    public int getAdPosition() { return -1; }

    public int getAdType() { return 0; }

    public void convertItem(BaseViewHolder holder, T item) {}

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (childClickIds != null) {
            // Child ids are registered each time a view holder is created, so childClickIds must
            // be set before rows are created.
            addChildClickViewIds(childClickIds.ids);
        }
        return createBaseViewHolder(parent, getLayoutId());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder holder, Object item) {
        convertItem(holder, (T) item);
    }
}
