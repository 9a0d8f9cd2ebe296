/*
 * Renders blood-oxygen status categories as rows of item_blood_oxygen_type. Each row shows the
 * category's description, two views tinted by its numeric value, and a fixed explanatory line
 * chosen by its code. colorForValue turns the value into a color, and convert applies that color
 * to both views. The codes "low" and "normal" also stretch the row to full width, while any other
 * code leaves the row's layout params as they are and shows an empty description.
 */
package com.ralterix.android.health.adapter;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.zhaoxing.view.sharpview.SharpTextView;

public final class BloodOxygenTypeAdapter extends BaseQuickAdapter<BloodStatusBean, BaseViewHolder> {


    public BloodOxygenTypeAdapter() {
        super(R.layout.item_blood_oxygen_type, null);
    }

    /**
     * Turns the value into a resolved color using the adapter's context: 0 gives main blue, 1
     * gives gradient blue, and 2, 3 or any other value gives the low-oxygen color.
     */
    public final int colorForValue(int colorValue) {
        int mColorLowOxygen;
        switch (colorValue) {
            case 0:
                mColorLowOxygen = ContextCompat.getColor(getContext(), R.color.color_main_blue);
                break;
            case 1:
                mColorLowOxygen = ContextCompat.getColor(getContext(), R.color.color_gradient_blue);
                break;
            case 2:
            case 3:
            default:
                mColorLowOxygen = ContextCompat.getColor(getContext(), R.color.color_low_oxygen);
        }
        return mColorLowOxygen;
    }



    @Override
    public final void convert(BaseViewHolder holder, BloodStatusBean item) {
        c.E(holder, "holder");
        c.E(item, "item");

        SharpTextView textView = holder.getView(R.id.tv_oxygen_type);
        SharpTextView mButtonExerciseStatus = holder.getView(R.id.tv_oxygen_exercise);
        holder.setText(R.id.tv_oxygen_name, item.getDesc());


        // Both views get the same color, and the exercise view is then drawn at 30% opacity as a
        // paler version of the tv_oxygen_type background.
        mButtonExerciseStatus.getRenderProxy().setBackgroundColor(colorForValue(item.getValue()));
        mButtonExerciseStatus.setAlpha(0.3f);

        textView.getRenderProxy().setBackgroundColor(colorForValue(item.getValue()));

        SpannedString desc;
        String code = item.getCode();
        // A null code becomes an empty string, so switching on it cannot throw and it falls into
        // the default branch.
        switch (code == null ? "" : code){
            case "low":
                // Only "low" and "normal" reset the row size, so rows for other codes keep
                // whatever layout params they already had.
                setItemFullWidth(holder.itemView);
                SpannableStringBuilder s1 = new SpannableStringBuilder();
                s1.append ("成年人血氧饱和度低于95%");
                desc=new SpannedString(s1);
                break;
            case "normal":
                setItemFullWidth(holder.itemView);
                SpannableStringBuilder s2 = new SpannableStringBuilder();
                s2.append ("成年人血氧饱和度一般为95%-100%");
                desc=new SpannedString(s2);
                break;
            default:
                SpannableStringBuilder ltc = new SpannableStringBuilder();
                // An empty description is still set, so a reused view does not keep the previous
                // row's text.
                ltc.append ("");
                desc=new SpannedString(ltc);
        }
        holder.setText(R.id.tv_oxygen_desc,desc);
    }

    /**
     * Makes the row visible at full parent width and content height. The params are set back on
     * the view so the new size applies on the next layout.
     */
    public static void setItemFullWidth(View itemView){
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setVisibility(View.VISIBLE);
        itemView.setLayoutParams(layoutParams);
    }
}
