/*
 * Shows the total count for each blood-pressure status as rows of item_blood_pressure_status: the
 * status name, then its count colored with the status's color, or #333333 when no color is given.
 */
package com.ralterix.android.health.adapter;

import android.graphics.Color;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.StatusListBean;

public final class BloodPressureStatusAdapter extends BaseQuickAdapter<StatusListBean, BaseViewHolder> {


    public BloodPressureStatusAdapter() {
        super(R.layout.item_blood_pressure_status, null);
    }



    @Override
    public final void convert(BaseViewHolder holder, StatusListBean item) {
        c.E(holder, "holder");
        c.E(item, "item");

        holder.setText(R.id.tv_pressure_status,item.getStatus_name());
        holder.setText(R.id.tv_pressure_count,item.getTotal_count());
        String statusColor = (item.getColor()==null)?"#333333":item.getColor();
        // Only the count is tinted; the status name keeps the color set in the layout.
        holder.setTextColor(R.id.tv_pressure_count,Color.parseColor(statusColor));
    }

}
