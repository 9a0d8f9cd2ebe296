/*
 * Lists foods with load-more support. Each row shows the food's name, calorie and GI text, plus a
 * star rating taken from sugar_control.
 */
package com.ralterix.android.health.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.FoodListBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * 食物列表-食物适配器
 */

public final class FoodInfoAdapter extends BaseQuickAdapter<FoodListBean, BaseViewHolder> implements LoadMoreModule {
    public FoodInfoAdapter() {
        super(R.layout.item_food_info, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, FoodListBean item) {
        holder.setText(R.id.tvFoodName, item.getName());
        String text = item.getCalory();
        // A null calorie or GI value is written as empty text, so a recycled row is cleared rather
        // than keeping the previous food's value.
        if (text == null) {
            text = "";
        }
        holder.setText(R.id.tvCal, text);
        text = item.getGi();
        if (text == null) {
            text = "";
        }
        holder.setText(R.id.tvGi, text);

        RatingBar mRatingBar = holder.getView(R.id.ratingBar);
        mRatingBar.setStar(item.getSugar_control());

        // The rating bar is made non-clickable, so the stars only display the value and the user
        // cannot change it.
        mRatingBar.setmClickable(false);
    }

}
