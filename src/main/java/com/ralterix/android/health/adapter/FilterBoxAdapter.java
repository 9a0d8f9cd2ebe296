/*
 * Renders filter chips whose look follows each FilterItem's selected flag. Selected items get a
 * color_19a199 fill and white title text; the rest get a color242C2A fill and color636B69 text.
 * The constructors chain no-arg to int to Integer, and only the last one sets the item_box_filter
 * layout.
 */
package com.ralterix.android.health.adapter;

import model.FilterItem;

import android.widget.TextView;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;

public final class FilterBoxAdapter extends BaseQuickAdapter<FilterItem, BaseViewHolder>
{
    public FilterBoxAdapter() {
        this(0);
    }

    @Override
    public final void convert(BaseViewHolder holder, FilterItem item) {
        holder.setText(R.id.tvTitle, item.title);

        ShapeLinearLayout shapeTrustView = holder.getView(R.id.layout);
        com.allen.library.helper.ShapeBuilder shapeBuilder = shapeTrustView.getShapeBuilder();
        if (shapeBuilder != null) {
            // The fill color is only changed on the builder here; nothing is redrawn until into()
            // below applies the builder to the layout.
            shapeBuilder.setShapeSolidColor(item.selected ? getContext().getColor(R.color.color_19a199) : getContext().getColor(R.color.color242C2A));
        }

        // Both shape steps are skipped when the layout has no builder, leaving its fill as it was.
        com.allen.library.helper.ShapeBuilder shapeBuilder2 = shapeTrustView.getShapeBuilder();
        if (shapeBuilder2 != null) {
            shapeBuilder2.into(shapeTrustView);
        }

        TextView textTitle = holder.getView(R.id.tvTitle);
        textTitle.setTextColor(item.selected ? getContext().getColor(R.color.white) : getContext().getColor(R.color.color636B69));
    }

    // the argument is not used
    public FilterBoxAdapter(int defaults) {
        this(Integer.valueOf(0));
    }

    // the argument is not used
    public FilterBoxAdapter(Integer value) {
        super(R.layout.item_box_filter, null);
    }
}
