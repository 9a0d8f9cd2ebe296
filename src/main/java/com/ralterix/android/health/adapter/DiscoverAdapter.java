/*
 * Fills discover-article cells for BaseQuickAdAdapter. convertItem writes each article's title and
 * intro, and the other overrides hand the base class the item layout, a column count of 5 and a
 * header count of 0.
 */
package com.ralterix.android.health.adapter;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.DiscoverBean;

/**
 * 首页-发现-文章类
 */
public final class DiscoverAdapter extends BaseQuickAdAdapter<DiscoverBean> {
    public DiscoverAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final void convertItem(BaseViewHolder holder, DiscoverBean item) {
        // setText returns the holder, so the intro is set on the same row in one chain.
        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvDec, item.getIntro());
    }

    @Override
    public final int getItemLayoutId() {
        return R.layout.item_grid_article_7;
    }

    @Override
    public final int getColumnCount() {
        return 5;
    }

    @Override
    public final int getHeaderCount() {
        return 0;
    }

}
