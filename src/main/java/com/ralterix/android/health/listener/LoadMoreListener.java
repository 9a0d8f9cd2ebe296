package com.ralterix.android.health.listener;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/** Load-more callbacks of the paged lists: next page, retry after a failure, page done. */
public interface LoadMoreListener extends OnLoadMoreListener {
    default void onLoadMoreRetry() {
        onLoadMore();
    }

    default void onLoadMoreCompleted() {
    }
}
