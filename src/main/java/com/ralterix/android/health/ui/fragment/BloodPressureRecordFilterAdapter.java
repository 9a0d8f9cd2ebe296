/*
 * Binds each string in a BaseQuickAdapter list to one text view of its item layout; the caller
 * passes in the layout and the data.
 */
package com.ralterix.android.health.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Adapter for the horizontal filter row; each item is a plain string label.
 */
public final class BloodPressureRecordFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public final void convert(final BaseViewHolder baseViewHolder, final String string) {
        com.bumptech.glide.c.E(baseViewHolder, "holder");
        com.bumptech.glide.c.E(string, "item");
        // The target view is given by a raw resource id rather than an R constant, so a layout
        // change will not update it.
        baseViewHolder.setText(2131298497, string);
    }

    public BloodPressureRecordFilterAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
}
