/*
 * Typed base adapter for feed lists: setData and setRecords both go through updateList, and rows
 * are inflated from layoutId and bound by the subclass's convertItem. Implementing LoadMoreModule
 * lets BaseQuickAdapter attach its load-more module.
 */
package com.ralterix.android.health.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** Grid/list adapter of the feed screens: one item layout, VIP flag for the ad slots, paged updates. */
public abstract class BaseQuickAdAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public final FragmentActivity activity;
    public boolean isVip;

    public BaseQuickAdAdapter(FragmentActivity activity) {
        super(0, null);
        this.activity = activity;
        // context is the same activity, kept as a plain Context.
        this.context = activity;
    }

    public final android.content.Context context;

    public void setData(List<T> list, boolean append) {
        updateList(list, append);
    }

    public void setRecords(List<T> list, boolean append) { updateList(list, append); }

    public abstract void convertItem(BaseViewHolder holder, T item);

    /**
     * Subclasses override either layoutId or getItemLayoutId; with neither, the layout id stays 0.
     */
    public int layoutId() { return getItemLayoutId(); }

    public int getItemLayoutId() { return 0; }

    public int columnNum() { return getColumnCount(); }

    public int getColumnCount() { return 1; }

    public int getHeaderCount() { return 0; }

    public int getUnikey() { return 0; }

    /** Replaces the rows, or appends them for a next page. */
    public void updateList(List<T> list, boolean append) {
        // For example, page 1 with append false replaces the rows, and page 2 with append true
        // adds them after page 1.
        if (append) {
            addData(list);
        } else {
            setList(list);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutId());
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        convertItem(holder, item);
    }
}
