/*
 * Binds each KnowledgeItem to a list row. Title and image are always set, while the summary, the
 * selected state and the line view are applied only when the row layout contains those views.
 */
package com.ralterix.android.health.ui.fragment;

import model.KnowledgeItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public final class KnowledgeTypeAdapter extends BaseQuickAdapter<KnowledgeItem, BaseViewHolder> {

    public KnowledgeTypeAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public final void convert(BaseViewHolder helper, KnowledgeItem item) {
        c.E(helper, "holder");
        c.E(item, "item");
        helper.setText(2131298466, item.title);
        helper.setImageResource(2131296853, item.imageRes);
        // getViewOrNull yields null for views the layout lacks, so one adapter can serve row
        // layouts with or without these optional views.
        TextView textView = (TextView) helper.getViewOrNull(2131298477);
        if (textView != null) {
            textView.setText(item.summary);
        }
        ImageView imageView = (ImageView) helper.getViewOrNull(2131296797);
        if (imageView != null) {
            imageView.setSelected(item.selected);
        }
        View lineView = helper.getViewOrNull(2131297639);
        if (lineView != null) {
            // GONE rather than INVISIBLE, so an unselected item's line takes no space in the row.
            lineView.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }
}
