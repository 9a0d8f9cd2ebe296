/*
 * Fills home-screen blood-pressure record rows. The status color drives both the title background
 * and the title text color, and the status name, time, systolic and diastolic values are written
 * as text. Every missing string is replaced before use: colors default to #333333 and texts to
 * empty.
 */
package com.ralterix.android.health.adapter;

import android.graphics.Color;

import com.allen.library.shape.ShapeLinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodPressureBean;

/**
 * 首页-血压记录适配器
 */

public final class HomeBloodPressureRecordAdapter extends BaseQuickAdapter<BloodPressureBean, BaseViewHolder> {
    public HomeBloodPressureRecordAdapter() {
        super(R.layout.item_home_blood_pressure_record, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, BloodPressureBean item) {

        ShapeLinearLayout shapeTrustView = holder.getView(R.id.llTitle);
        com.allen.library.helper.ShapeBuilder sb = shapeTrustView.getShapeBuilder();
        if (sb != null) {
            String statusColor = item.getStatus_color();
            // Without a status color the fill falls back to #333333. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            if (statusColor == null) {
                statusColor = "#333333";
            }

            sb.setShapeSolidColor(Color.parseColor(statusColor));
        }

        // The builder is fetched again and applied with into(), so the new fill is drawn; both
        // steps are skipped when the layout has no builder.
        sb = shapeTrustView.getShapeBuilder();
        if (sb != null) {
            sb.into(shapeTrustView);
        }
        String value = item.getStatus_name();
        if (value == null) {
            value = "";
        }

        // setText returns the holder, so result refers to the same row that the later calls write
        // to.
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
        // Systolic and diastolic values are shown exactly as given, with null shown as empty text.
        value = item.getSbp_num();
        if (value == null) {
            value = "";
        }


        result = result.setText(R.id.tvSystolic, value);
        value = item.getDbp_num();
        if (value == null) {
            value = "";
        }
        result.setText(R.id.tvDiastolic, value);
    }

}
