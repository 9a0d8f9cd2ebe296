/*
 * Supplies blood-sugar rows to the BaseQuickAdAdapter base class. The overrides give it a column
 * count of 3, the item_blood_sugar layout and a key value of 0, and convertItem fills each row
 * with a status name in its status color, a date and the mmol value. Only the first row shows the
 * tv view.
 */
package com.ralterix.android.health.adapter;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodSugarBean;

public final class BloodSugarRecordAdAdapter extends BaseQuickAdAdapter<BloodSugarBean> {

    public BloodSugarRecordAdAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }


    @Override
    public final int columnNum() {
        return 3;
    }

    @Override
    public final int layoutId() {
        return R.layout.item_blood_sugar;
    }


    @Override
    public final int getUnikey() {
        // Differs from the 999 returned by BloodPressureRecordAdAdapter.
        return 0;
    }

    @Override
    public final void convertItem(BaseViewHolder holder, BloodSugarBean item) {
        c.E(holder, "holder");
        // Position 0 shows tv, and any later position marks it GONE, so a reused row never keeps
        // it visible.
        holder.setVisible(R.id.tv, holder.getLayoutPosition() == 0).setGone(R.id.tv, holder.getLayoutPosition() > 0);

        holder.setText(R.id.tv_type,item.getStatus_name()==null?"":item.getStatus_name());
        // #333333 is used when the record carries no status_color.
        String colorStr="#333333";
        if (item.getStatus_color() != null){
            colorStr=item.getStatus_color();
        }
        holder.setTextColor(R.id.tv_type,Color.parseColor(colorStr));

        String dateStr = item.getCreated_time();
        // Unlike BloodSugarRecordAdapter, the whole created_time string is shown and is not cut to
        // ten characters.
        holder.setText(R.id.tv_date,dateStr==null?"":dateStr);
        holder.setText(R.id.tv_value,item.getMmol_num()==null?"":item.getMmol_num());
    }

}
