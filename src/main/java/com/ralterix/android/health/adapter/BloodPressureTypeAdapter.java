/*
 * Lists blood-pressure categories as rows of item_blood_pressure_type. Each row has a description,
 * two views tinted by the category's value, and a colored range line built from its systolic and
 * diastolic bound lists. convert hides the "goDoctor" category by collapsing its row to zero size
 * and shows every other category at full width. Because rows are reused, each bind sets visibility
 * and size explicitly for both cases, through setItemExpanded.
 */
package com.ralterix.android.health.adapter;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.zhaoxing.view.sharpview.SharpTextView;

import java.util.List;
import ui.span.Spans;

public final class BloodPressureTypeAdapter extends BaseQuickAdapter<BloodStatusBean, BaseViewHolder> {


    public BloodPressureTypeAdapter() {
        super(R.layout.item_blood_pressure_type, null);
    }

    /**
     * 0 gives the fff7ed color, 1 and 2 give the low-pressure color, 3 gives the low-oxygen color,
     * 4 and 5 give the high-pressure color, and any other value gives cool blue.
     */
    public final int colorForValue(int colorValue) {
        int mColorLowOxygen;
        switch (colorValue) {
            case 3:
                mColorLowOxygen = ContextCompat.getColor(getContext(), R.color.color_low_oxygen);
                break;
            case 4:
                mColorLowOxygen = ContextCompat.getColor(getContext(), R.color.color_blood_pressure_high);
                break;
            case 5:
                mColorLowOxygen = ContextCompat.getColor(getContext(), R.color.color_blood_pressure_high);
                break;
            case 2:
                mColorLowOxygen = ContextCompat.getColor(getContext(), R.color.color_blood_pressure_low);
                break;
            case 1:
                mColorLowOxygen = ContextCompat.getColor(getContext(), R.color.color_blood_pressure_low);
                break;
            case 0:
                mColorLowOxygen = ContextCompat.getColor(getContext(), R.color.color_main_fff7ed);
                break;
            default:
                mColorLowOxygen = ContextCompat.getColor(getContext(), R.color.color_cool_blue);
        }
        return mColorLowOxygen;
    }

    /**
     * Expanding gives full width, content height and VISIBLE. Collapsing gives GONE and a 0×0
     * size, so the row takes no space in the list. The params are set back on the view so the new
     * size takes effect.
     */
    public static void setItemExpanded(View itemView,boolean expand){
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (expand) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public final void convert(BaseViewHolder holder, BloodStatusBean item) {


        c.E(holder, "holder");
        c.E(item, "item");

        SharpTextView tvRangeIndicator = holder.getView(R.id.tv_range_indicator);
        holder.setText(R.id.tv_pressure_name, item.getDesc());

        // Comparing from the literal means a null code is never equal to "goDoctor", so such a row
        // is shown like any other category.
        if (!"goDoctor".equals(item.getCode())){
            SharpTextView mButtonExerciseStatus = holder.getView(R.id.tv_exercise);
            mButtonExerciseStatus.getRenderProxy().setBackgroundColor(colorForValue(item.getValue()));
            // Same tint as the range indicator, but drawn at 30% opacity.
            mButtonExerciseStatus.setAlpha(0.3f);

            tvRangeIndicator.getRenderProxy().setBackgroundColor(colorForValue(item.getValue()));

            // Each bound list is read by position: index 0 is called max and index 1 is called
            // min. A present list needs at least two entries. A missing conf or list leaves both
            // values null.
            List<Integer> sbpNum = item.getConf()==null?null:item.getConf().getSbp_num();
            Integer sbpMax = sbpNum==null?null:sbpNum.get(0);
            Integer sbpMin = item.getConf()==null?null:sbpNum==null?null:sbpNum.get(1);
            List<Integer> dbpNum = item.getConf()==null?null:item.getConf().getDbp_num();
            Integer dbpMax = dbpNum==null?null:dbpNum.get(0);
            Integer dbpMin = item.getConf()==null?null:dbpNum==null?null:dbpNum.get(1);

            SpannedString desc;

            // a lower bound of 0 means only the upper bound is shown, and the other way round
            if (null != sbpMax && sbpMax<=0 && null!= dbpMax && dbpMax <=0 ) {
                SpannableStringBuilder s2 = new SpannableStringBuilder();
                s2 .append ("收缩压");
                // Only the bound text carries the content color span; the labels around it keep
                // the view's own text color.
                s2.append(Spans.wrap("<" + sbpMin + "mmHg", new ForegroundColorSpan(getContext().getColor(R.color.color_xhx_content))));
                s2 .append ("或 舒张压");
                s2.append(Spans.wrap("<"+ dbpMin + "mmHg", new ForegroundColorSpan(getContext().getColor(R.color.color_xhx_content))));
                desc=new SpannedString(s2);
            }else if (null != sbpMin && sbpMin<=0 && null!= dbpMin && dbpMin <=0 ) {
                SpannableStringBuilder s2 = new SpannableStringBuilder();
                s2 .append ("收缩压");
                s2.append(Spans.wrap(">=" + sbpMax + "mmHg", new ForegroundColorSpan(getContext().getColor(R.color.color_xhx_content))));
                s2 .append ("或 舒张压");
                s2.append(Spans.wrap(">=" + dbpMax + "mmHg", new ForegroundColorSpan(getContext().getColor(R.color.color_xhx_content))));
                desc=new SpannedString(s2);
            }else {
                SpannableStringBuilder s3 = new SpannableStringBuilder();
                s3 .append ("收缩压");
                s3.append(Spans.wrap(sbpMax + "~" + sbpMin + "mmHg", new ForegroundColorSpan(getContext().getColor(R.color.color_xhx_content))));
                s3 .append ("或 舒张压");
                s3.append(Spans.wrap(dbpMax + "~" + dbpMin + "mmHg", new ForegroundColorSpan(getContext().getColor(R.color.color_xhx_content))));
                desc=new SpannedString(s3);
            }

            holder.setText(R.id.tv_desc,desc);
            // Expanded explicitly, because a reused row may have been collapsed for goDoctor
            // before.
            setItemExpanded(holder.itemView,true);
        }else{
            // goDoctor rows skip all text and tint setup and are only hidden.
            setItemExpanded(holder.itemView,false);
        }

    }

}
