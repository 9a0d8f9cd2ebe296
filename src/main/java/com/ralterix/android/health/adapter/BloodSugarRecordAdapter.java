/*
 * Binds blood-sugar records into rows of item_blood_sugar for a list that can load more pages.
 * Each row shows the status name in its status color (#333333 when absent), the first ten
 * characters of created_time and the mmol value, with nulls shown as empty text. The no-argument
 * constructor delegates to the int one, which ignores its argument.
 */
package com.ralterix.android.health.adapter;

import android.graphics.Color;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodSugarBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class BloodSugarRecordAdapter extends BaseQuickAdapter<BloodSugarBean, BaseViewHolder> implements LoadMoreModule {


    public BloodSugarRecordAdapter() {
        this(0);
    }

    @Override
    public final void convert(BaseViewHolder holder, BloodSugarBean item) {
        c.E(holder, "holder");
        c.E(item, "item");

        holder.setText(R.id.tv_type,item.getStatus_name()==null?"":item.getStatus_name());
        holder.setTextColor(R.id.tv_type,Color.parseColor(item.getStatus_color()==null?"#333333":item.getStatus_color()));
        String dateStr = item.getCreated_time();
        if (dateStr!=null){
            // Keeps only the first ten characters of created_time.
            dateStr=dateStr.substring(0,10);
        }else {
            dateStr="";
        }
        holder.setText(R.id.tv_date,dateStr);
        holder.setText(R.id.tv_value,item.getMmol_num()==null?"":item.getMmol_num());

    }

    /**
     * i is not used; the layout is fixed and the starting data is null.
     */
    public BloodSugarRecordAdapter(int i) {
        super(R.layout.item_blood_sugar, null);
    }
}
