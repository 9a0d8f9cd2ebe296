package com.ralterix.android.health.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** Scroll listener that BaseQuickAdAdapter screens attach to their list; it holds the adapter and list for the ad slots (none while the ad module has no feed ad). */
public final class FeedAdScrollListener extends RecyclerView.OnScrollListener {

    public final BaseQuickAdAdapter<?> adapter;
    public final RecyclerView recyclerView;

    public FeedAdScrollListener(BaseQuickAdAdapter<?> adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }
}
