/*
 * Binds each VipBean to a membership offer card with a title, an intro, a price and an original
 * price drawn with strike-through, then styles the card from the bean's select flag. For a
 * ShapeRelativeLayout card, selected beans get the selected stroke and solid colours, and
 * unselected ones get the normal stroke with a white fill, set through the card's ShapeBuilder.
 * After the colours are set, the builder's c method is called with the card view. That call also
 * happens for a ShapeLinearLayout card, though its colours are not changed here.
 */
package com.ralterix.android.health.adapter;

import android.view.View;
import android.widget.TextView;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.VipBean;

import kotlin.jvm.internal.Intrinsics;

public final class VipBenefitsAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {
    @Override
    public final void convert(BaseViewHolder holder, VipBean obj) {
        VipBean vipBean = (VipBean) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(vipBean, "item");
        BaseViewHolder baseViewHolderText = holder.setText(R.id.tv_title, vipBean.getTitle());
        String intro = vipBean.getIntro();
        // A null intro becomes "" so setText always receives a non-null string.
        if (intro == null) {
            intro = "";
        }
        BaseViewHolder baseViewHolderText2 = baseViewHolderText.setText(R.id.tv_intro, intro);
        String intro2 = vipBean.getIntro();
        boolean introVisible;
        // The intro is visible only when it is non-null and non-empty. In the chain below, the
        // original-price view's paint gains strike-through and keeps its other flags. A null
        // cross_amount prints as "null".
        if (intro2 == null || intro2.length() <= 0) {
            introVisible = false;
        } else {
            introVisible = true;
        }
        // Strike through the original price
        ((TextView) baseViewHolderText2.setVisible(R.id.tv_intro, introVisible).setText(R.id.tv_price, vipBean.getAmount()).setText(R.id.tv_original_price, "原价：" + vipBean.getCross_amount() + "元").getView(R.id.tv_original_price)).getPaint().setStrikeThruText(true);
        // getView throws when the id is missing from the row layout, unlike the getViewOrNull used
        // in the other adapters.
        View view = holder.getView(R.id.rl_vip_card);
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView txt_vip = (TextView) holder.getView(R.id.txt_vip);
        TextView txt_amount = (TextView) holder.getView(R.id.tv_price);
        TextView txt_intro = (TextView) holder.getView(R.id.tv_intro);
        // Both branches set stroke and fill, so a recycled ShapeRelativeLayout card does not keep
        // the selected look after its bean is deselected.
        if (vipBean.isSelect()) {
            if (view instanceof ShapeRelativeLayout) {
                ShapeRelativeLayout shapeRelativeLayout = (ShapeRelativeLayout) view;
                // getShapeBuilder may return null, and then the colour is skipped without error.
                com.allen.library.helper.ShapeBuilder shapeBuilder = shapeRelativeLayout.getShapeBuilder();
                if (shapeBuilder != null) {
                    shapeBuilder.setShapeStrokeColor(getContext().getColor(R.color.color_vip_card_stroke_selected));
                }
                com.allen.library.helper.ShapeBuilder shapeBuilder2 = shapeRelativeLayout.getShapeBuilder();
                if (shapeBuilder2 != null) {
                    shapeBuilder2.setShapeSolidColor(getContext().getColor(R.color.color_vip_card_solid_selected));
                }
            }
        } else {
            if (view instanceof ShapeRelativeLayout) {
                ShapeRelativeLayout shapeRelativeLayout2 = (ShapeRelativeLayout) view;
                com.allen.library.helper.ShapeBuilder shapeBuilder3 = shapeRelativeLayout2.getShapeBuilder();
                if (shapeBuilder3 != null) {
                    shapeBuilder3.setShapeStrokeColor(getContext().getColor(R.color.color_vip_card_stroke_normal));
                }
                com.allen.library.helper.ShapeBuilder shapeBuilder4 = shapeRelativeLayout2.getShapeBuilder();
                if (shapeBuilder4 != null) {
                    shapeBuilder4.setShapeSolidColor(getContext().getColor(R.color.white));
                }
            }
        }
        // c runs after the colour setters in both branches above, so it is called with the colours
        // chosen for this bind already in place.
        if (view instanceof ShapeRelativeLayout) {
            ShapeRelativeLayout shapeRelativeLayout3 = (ShapeRelativeLayout) view;
            com.allen.library.helper.ShapeBuilder shapeBuilder5 = shapeRelativeLayout3.getShapeBuilder();
            if (shapeBuilder5 != null) {
                shapeBuilder5.c((View) shapeRelativeLayout3);
            }
        } else if (view instanceof ShapeLinearLayout) {
            ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) view;
            com.allen.library.helper.ShapeBuilder shapeBuilder6 = shapeLinearLayout.getShapeBuilder();
            if (shapeBuilder6 != null) {
                shapeBuilder6.c((View) shapeLinearLayout);
            }
        }
    }

    public VipBenefitsAdapter() {
        // Passing null data gives the base adapter an empty list until items are set.
        super(R.layout.item_vip_benefits, null);
    }
}
