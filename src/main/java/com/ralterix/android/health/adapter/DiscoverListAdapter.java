/*
 * Shows discover articles in a list with load-more support from LoadMoreModule. It reuses the same
 * item_grid_article_7 layout as DiscoverAdapter, and every row gets the article's title and intro.
 */
package com.ralterix.android.health.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.DiscoverBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 首页-发现 更多适配器
 */

public final class DiscoverListAdapter extends BaseQuickAdapter<DiscoverBean, BaseViewHolder> implements LoadMoreModule {
    public DiscoverListAdapter() {
        super(R.layout.item_grid_article_7, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, DiscoverBean item) {
        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvDec, item.getIntro());
    }

}
