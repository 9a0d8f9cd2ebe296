/*
 * Binds blood-oxygen records into rows of item_blood_oxygen for a list that can load more pages.
 * Each row shows a status name, a status color, a date and the rate value, and any null text field
 * is shown as empty text.
 */
package com.ralterix.android.health.adapter;

import android.graphics.Color;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodOxygenBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class BloodOxygenRecordAdapter extends BaseQuickAdapter<BloodOxygenBean, BaseViewHolder> implements LoadMoreModule {


    public BloodOxygenRecordAdapter() {
        // Passes null as the initial data, so rows appear only once data is given to the adapter.
        super(R.layout.item_blood_oxygen, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, BloodOxygenBean item) {
        c.E(holder, "holder");
        c.E(item, "item");

        holder.setText(R.id.tv_type,item.getStatus_name()==null?"":item.getStatus_name());

        String statusColor = item.getStatus_color();
        // Statuses 0 and 1 always get fixed colors and ignore status_color, so status 1 with any
        // server color still renders as #01C1C4.
        switch (item.getStatus()) {
            case 0:
                statusColor = ("#40A9FF");
                break;
            case 1:
                statusColor = ("#01C1C4");
                break;
            default:
                // other statuses use the color sent with the record
                if (statusColor == null) {
                    statusColor = "#333333";
                }
        }
        // The fallback above means parseColor never receives null here.
        holder.setTextColor(R.id.tv_type,Color.parseColor(statusColor));
        String dateStr = item.getCreated_time();
        if (dateStr!=null){
            // Only the first ten characters of created_time are shown in the date column.
            dateStr=dateStr.substring(0,10);
        }else {
            dateStr="";
        }
        holder.setText(R.id.tv_date,dateStr);
        holder.setText(R.id.tv_oxygen_value,item.getRate()==null?"":item.getRate());

    }


}
