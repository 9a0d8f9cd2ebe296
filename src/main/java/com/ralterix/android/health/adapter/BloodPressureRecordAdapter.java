/*
 * Binds blood-pressure records into rows of item_blood_pressure for a list that can load more
 * pages. Each row shows a status name in the record's status_color (#333333 when absent), a
 * ten-character date, and the systolic and diastolic values, with nulls shown as empty text. Only
 * the first row shows the tv view.
 */
package com.ralterix.android.health.adapter;

import android.graphics.Color;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodPressureBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class BloodPressureRecordAdapter extends BaseQuickAdapter<BloodPressureBean, BaseViewHolder> implements LoadMoreModule {

    public BloodPressureRecordAdapter() {
        // Delegates to the int constructor, which ignores its argument.
        this(0);
    }


    @Override
    public final void convert(BaseViewHolder holder, BloodPressureBean item) {

        c.E(holder, "holder");
        c.E(item, "item");
        String dateStr;
        // Position 0 makes tv visible, and any later position makes it GONE, so a reused row never
        // keeps showing it.
        holder.setVisible(R.id.tv, holder.getLayoutPosition() == 0).setGone(R.id.tv, holder.getLayoutPosition() > 0);
        holder.setText(R.id.tv_type,item.getStatus_name()==null?"":item.getStatus_name());
        holder.setTextColor(R.id.tv_type,Color.parseColor(item.getStatus_color()==null?"#333333":item.getStatus_color()));
        dateStr = item.getCreated_time();
        if(dateStr!=null){
            // Keeps only the first ten characters of created_time.
            dateStr=dateStr.substring(0,10);
        }else{
            dateStr="";
        }
        holder.setText(R.id.tv_date,dateStr);
        holder.setText(R.id.tv_shrink_pressure,item.getSbp_num()==null?"":item.getSbp_num());
        holder.setText(R.id.tv_extend_pressure,item.getDbp_num()==null?"":item.getDbp_num());
    }

    /**
     * i is not used; the layout is fixed and the starting data is null.
     */
    public BloodPressureRecordAdapter(int i) {
        super(R.layout.item_blood_pressure, null);
    }
}
