/*
 * Fills home-screen blood-sugar record rows. The status color tints both the title background and
 * the title text, and the status name and time are written as text. The mmol value is cut to one
 * decimal before it is shown. Null strings fall back to #333333 for colors and to empty text
 * otherwise.
 */
package com.ralterix.android.health.adapter;

import app.util.time.DateFormatUtil;

import android.graphics.Color;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodSugarBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 首页-血糖记录适配器
 */

public final class HomeBloodSugarRecordAdapter extends BaseQuickAdapter<BloodSugarBean, BaseViewHolder> {
    public HomeBloodSugarRecordAdapter() {
        super(R.layout.item_home_blood_sugar_record, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, BloodSugarBean item) {

        ShapeLinearLayout shapeTrustView = holder.getView(R.id.llTitle);
        com.allen.library.helper.ShapeBuilder sb = shapeTrustView.getShapeBuilder();
        if (sb != null) {
            String statusColor = item.getStatus_color();
            if (statusColor == null) {
                statusColor = "#333333";
            }

            // Color.parseColor throws IllegalArgumentException when the status color is not a
            // color string it accepts.
            sb.setShapeSolidColor(Color.parseColor(statusColor));
        }

        // The builder is fetched again and applied with into(), so the changed fill is drawn on
        // the layout.
        sb = shapeTrustView.getShapeBuilder();
        if (sb != null) {
            sb.into(shapeTrustView);
        }
        String value = item.getStatus_name();
        if (value == null) {
            value = "";
        }

        BaseViewHolder result = holder.setText(R.id.tvTitle, value);
        String textColor = item.getStatus_color();
        if (textColor == null) {
            textColor = "#333333";
        }

        result.setTextColor(R.id.tvTitle, Color.parseColor(textColor));
        value = item.getCreated_time();
        if (value == null) {
            value = "";
        }

        result = holder.setText(R.id.tvTime, value);
        // A null mmol value, or one that DateFormatUtil.isNumeric rejects, shows as empty text.
        value = item.getMmol_num();
        String sugarText = "";
        if (value != null) {
            String formatted;
            if (DateFormatUtil.isNumeric(value)) {
                // RoundingMode.DOWN truncates toward zero rather than rounding: "6.78" becomes 6.7
                // and "-3.45" becomes -3.4. Going through doubleValue always prints one decimal,
                // so "7" shows as "7.0".
                BigDecimal rounded = (new BigDecimal(value)).setScale(1, RoundingMode.DOWN);
                formatted = String.valueOf(rounded.doubleValue());
            } else {
                formatted = "";
            }

            if (formatted != null) {
                sugarText = formatted;
            }
        }

        result.setText(R.id.tvVauleSugar, sugarText);
    }
}
