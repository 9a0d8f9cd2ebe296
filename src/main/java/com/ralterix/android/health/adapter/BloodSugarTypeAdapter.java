/*
 * Binds each blood-sugar status bean to a home-screen row: its description, a title and tip tinted
 * by getValueColor, and a sentence of colored reference ranges. convert first reads up to three
 * two-element ranges from the bean's conf (normal, diabetes, after_meal). It then switches on the
 * status code to choose which bounds the sentence quotes and whether the row stays visible.
 * setViewVisible shows or collapses a row by changing both its visibility and its layout size.
 */
package com.ralterix.android.health.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.zhaoxing.view.sharpview.SharpTextView;

import java.util.Collection;
import java.util.List;
import ui.span.Spans;

/**
 * 血糖状态对应 适配器
 */
public final class BloodSugarTypeAdapter extends BaseQuickAdapter<BloodStatusBean, BaseViewHolder> {
    public BloodSugarTypeAdapter() {
        super(R.layout.item_home_blood_sugar_state, null);
    }

    /**
     * Visible restores WRAP_CONTENT height (-2) and MATCH_PARENT width (-1); hidden sets both to 0
     * as well as GONE. setLayoutParams comes last so the new size is applied. The view must
     * already have layout params, since getLayoutParams returns null otherwise and this method
     * would then throw.
     */
    public static void setViewVisible(View view, boolean visible) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (visible) {
            layoutParams.height = -2;
            layoutParams.width = -1;
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public final void convert(BaseViewHolder holder, BloodStatusBean item) {
        SharpTextView tvTitle = holder.getView(R.id.stvTitle);
        holder.setText(R.id.tvValue, item.getDesc());
        SharpTextView sharpTextView = holder.getView(R.id.TvTip);
        // The tip uses the same status color as the title, but the whole tip view is drawn at 30%
        // opacity, which makes it a lighter shade of that color.
        sharpTextView.getRenderProxy().setBackgroundColor(getValueColor(item.getValue()));
        sharpTextView.setAlpha(0.3f);
        tvTitle.getRenderProxy().setBackgroundColor(getValueColor(item.getValue()));
        Double ups = (double) 0;
        Double lows = (double)0;
        Double ndn = (double)0;
        Double atup2 = (double) 0;
        Double atlow2 = (double) 0;
        // Normal range: index 0 becomes lows and index 1 becomes ups, so [3.9, 6.1] gives lows 3.9
        // and ups 6.1.
        if (item.getConf() != null) {
            Collection collection = item.getConf().getNormal();
            if (collection != null && !collection.isEmpty()) {
                List<Double> normal;
                if (item.getConf() != null) {
                    normal = item.getConf().getNormal();
                } else {
                    normal = null;
                }

                lows = normal != null ? normal.get(0) : null;
                if (item.getConf() != null && item.getConf().getNormal() != null) {
                    normal = item.getConf().getNormal();
                    ups = normal.get(1);
                } else {
                    ups = null;
                }
            }
        }

        if (item.getConf() != null) {
            Collection collection = item.getConf().getDiabetes();
            if (collection != null && !collection.isEmpty()) {
                List<Double> diabetes;
                if (item.getConf() != null && item.getConf().getDiabetes() != null) {
                    diabetes = item.getConf().getDiabetes();
                    // the lower bound is read but not shown
                    diabetes.get(0);
                }

                // Only index 1 of the diabetes list is kept, as ndn, and only the "low" case
                // quotes it.
                if (item.getConf() != null && item.getConf().getDiabetes() != null) {
                    diabetes = item.getConf().getDiabetes();
                    ndn = diabetes.get(1);
                } else {
                    ndn = null;
                }
            }
        }

        // After-meal range: index 0 becomes atlow2 and index 1 becomes atup2. "normal" quotes
        // atup2 and "high" quotes atlow2.
        if (item.getConf() != null) {
            Collection collection = item.getConf().getAfter_meal();
            if (collection != null && !collection.isEmpty()) {
                List<Double> afterMeal;
                if (item.getConf() != null) {
                    afterMeal = item.getConf().getAfter_meal();
                } else {
                    afterMeal = null;
                }

                atlow2 = afterMeal != null ? afterMeal.get(0) : null;
                if (item.getConf() != null && item.getConf().getAfter_meal() != null) {
                    afterMeal = item.getConf().getAfter_meal();
                    atup2 = afterMeal.get(1);
                } else {
                    atup2 = null;
                }
            }
        }
        SpannedString valueTip;
        // A null code makes this String switch throw NullPointerException. The Double bounds are
        // concatenated as they are, so a null bound prints as "null". Example: "normal" with
        // normal [3.9, 6.1] and after_meal [4.4, 7.8] gives 空腹血糖3.9~6.1mmol/L，餐后两小时低于7.8mmol/L,
        // and the two range pieces are colored color1481B5.
        switch (item.getCode()) {
            case "low":
                setViewVisible(holder.itemView, true);
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("正常成人空腹血糖");
                Object[] spans = new Object[]{new ForegroundColorSpan(getContext().getColor(R.color.color1481B5))};
                builder.append(Spans.wrap("<" + ups + "mmol/L", spans));
                builder.append("，糖尿病患者");
                spans = new Object[]{new ForegroundColorSpan(getContext().getColor(R.color.color1481B5))};
                builder.append(Spans.wrap( "<" + ndn + "mmol/L", spans));
                valueTip = new SpannedString(builder);
                break;
            case "normal":
                setViewVisible(holder.itemView, true);
                SpannableStringBuilder builder1 = new SpannableStringBuilder();
                builder1.append("空腹血糖");
                Object[] spans1 = new Object[]{new ForegroundColorSpan(getContext().getColor(R.color.color1481B5))};
                builder1.append(Spans.wrap(lows + "~" + ups + "mmol/L", spans1));
                builder1.append("，餐后两小时");
                spans1 = new Object[]{new ForegroundColorSpan(getContext().getColor(R.color.color1481B5))};
                builder1.append(Spans.wrap("低于" + atup2 + "mmol/L", spans1));
                valueTip = new SpannedString(builder1);
                break;
            case "high":
                setViewVisible(holder.itemView, true);
                SpannableStringBuilder builder2 = new SpannableStringBuilder();
                builder2.append("空腹血糖");
                Object[] spans2 = new Object[]{new ForegroundColorSpan(getContext().getColor(R.color.color1481B5))};
                builder2.append(Spans.wrap("高于" + lows + "mmol/L", spans2));
                builder2.append("，餐后两小时");
                spans2 = new Object[]{new ForegroundColorSpan(getContext().getColor(R.color.color1481B5))};
                builder2.append(Spans.wrap("高于" + atlow2 + "mmol/L", spans2));
                valueTip = new SpannedString(builder2);
                break;
            case "flat":
                // "flat" collapses the row but still builds its tip. Here the range is colored
                // with setSpan over its full length rather than with Spans.wrap.
                setViewVisible(holder.itemView, false);
                SpannableStringBuilder builder3 = new SpannableStringBuilder();
                builder3.append("正常成人空腹血糖");
                Object[] spans3 = new Object[]{new ForegroundColorSpan(getContext().getColor(R.color.color1481B5))};
                SpannableStringBuilder rangeText = new SpannableStringBuilder(lows + "~" + ups + "mmol/L");
                rangeText.setSpan(spans3[0], 0, rangeText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder3.append(rangeText);
                valueTip = new SpannedString(builder3);
                break;
            // Unknown codes get an empty tip and leave the row's visibility unchanged. On a
            // recycled holder, that can still be the hidden state from an earlier "flat" item.
            default:
                SpannableStringBuilder builder4 = new SpannableStringBuilder();
                builder4.append("");
                valueTip = new SpannedString(builder4);
        }
        holder.setText(R.id.tvVauleTip, valueTip);
    }

    /**
     * 0 and 1 give color05A273, 2 gives colorDB8930, and 3 or any other value gives colorF55E5E.
     */
    public final int getValueColor(int value) {
        if (value == 0 || value == 1) {
            return ContextCompat.getColor(getContext(), R.color.color05A273);
        } else if (value == 2) {
            return ContextCompat.getColor(getContext(), R.color.colorDB8930);
        } else if (value == 3) {
            return ContextCompat.getColor(getContext(), R.color.colorF55E5E);
        } else {
            return ContextCompat.getColor(getContext(), R.color.colorF55E5E);
        }
    }

}
