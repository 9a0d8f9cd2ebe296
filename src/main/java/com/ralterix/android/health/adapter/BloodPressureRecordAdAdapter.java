/*
 * Binds each BloodPressureBean to an item_blood_pressure row: status name and color, created time,
 * and the sbp and dbp numbers, with null texts shown empty. It overrides layoutId, columnNum (3)
 * and getUnikey (999) of BaseQuickAdAdapter.
 */
package com.ralterix.android.health.adapter;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodPressureBean;

/**
 * Unlike BloodPressureRecordAdapter, this shows created_time uncut.
 */
public final class BloodPressureRecordAdAdapter extends BaseQuickAdAdapter<BloodPressureBean> {

    public BloodPressureRecordAdAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int columnNum() {
        return 3;
    }

    @Override
    public final int layoutId() {
        return R.layout.item_blood_pressure;
    }

    @Override
    public final void convertItem(BaseViewHolder holder, BloodPressureBean item) {
        String dateStr;
        // The tv label is visible only at position 0.
        holder.setVisible(R.id.tv, holder.getLayoutPosition() == 0).setGone(R.id.tv, holder.getLayoutPosition() > 0);
        holder.setText(R.id.tv_type,item.getStatus_name()==null?"":item.getStatus_name());
        // A null color falls back to #333333; a non-null string that Color.parseColor cannot read
        // throws IllegalArgumentException.
        holder.setTextColor(R.id.tv_type,Color.parseColor(item.getStatus_color()==null?"#333333":item.getStatus_color()));
        dateStr = item.getCreated_time();
        // The full created_time is shown, not the 10-character prefix used by
        // BloodPressureRecordAdapter.
        holder.setText(R.id.tv_date,dateStr==null?"":dateStr);
        // sbp_num goes to tv_shrink_pressure and dbp_num to tv_extend_pressure, each empty when
        // null.
        holder.setText(R.id.tv_shrink_pressure,item.getSbp_num()==null?"":item.getSbp_num());
        holder.setText(R.id.tv_extend_pressure,item.getDbp_num()==null?"":item.getDbp_num());
    }

    @Override
    public final int getUnikey() {
        // Differs from the 0 returned by BloodSugarRecordAdAdapter.
        return 999;
    }
}
