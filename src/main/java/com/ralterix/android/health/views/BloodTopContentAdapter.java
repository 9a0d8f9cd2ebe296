package com.ralterix.android.health.views;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;

import java.util.List;

import app.model.BloodPressureMenuItem;

/** Cards of the top menu, each with add, test and level-table buttons. */
public final class BloodTopContentAdapter extends BaseQuickAdapter<BloodPressureMenuItem, BaseViewHolder> {
    public final List<BloodPressureMenuItem> menuItems;

    public BloodTopContentAdapter(List<BloodPressureMenuItem> items) {
        super(R.layout.item_blood_top_menu, items);
        menuItems = items;
        addChildClickViewIds(R.id.btn_add_record, R.id.btn_start_test, R.id.tv_type_explain);
    }

    @Override
    protected void convert(BaseViewHolder holder, BloodPressureMenuItem item) {
        holder.setText(R.id.blood_top_title, item.title);
    }
}
