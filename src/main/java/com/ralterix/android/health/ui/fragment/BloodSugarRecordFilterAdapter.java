package com.ralterix.android.health.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.ralterix.android.health.R;
import java.util.List;

/** Chips of the chosen sugar filters; each item is a plain label. */
public final class BloodSugarRecordFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public BloodSugarRecordFilterAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_filter_name, item);
    }
}
