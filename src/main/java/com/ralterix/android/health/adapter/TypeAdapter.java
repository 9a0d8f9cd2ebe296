/*
 * Binds each BloodStatusBean to a status row in one of two modes, chosen by the public
 * isGlucoseMode flag: glucose mode when true, blood pressure mode when false. The mode picks the
 * icon and maps the bean's integer value to a tint for the icon and description through
 * getGlucoseColor or getBloodPressureColor. It also builds an info line from the bounds in the
 * bean's ConfBean. Glucose text is chosen by the bean's code, and pressure text by which bounds
 * are zero or below. The row at layout position 2 also shows an ad container and loads an ad into
 * it once.
 */
package com.ralterix.android.health.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.R;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.ralterix.android.repository.network.api.model.ConfBean;

import ads.AdLoader;

import app.callback.BluetoothStatusCallback;

import kotlin.jvm.internal.Intrinsics;

public final class TypeAdapter extends BaseQuickAdapter<BloodStatusBean, BaseViewHolder> {
    /**
     * Read on every bind, so after changing it the caller must rebind the rows for visible ones to
     * switch icon, colours and text.
     */
    public boolean isGlucoseMode = false;

    public TypeAdapter() {
        super(R.layout.item_type, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, BloodStatusBean obj) {
        SpannedString spannedString = null;
        BloodStatusBean bloodStatusBean = (BloodStatusBean) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(bloodStatusBean, "item");
        ImageView imageView = (ImageView) baseViewHolder.getViewOrNull(2131297855);
        TextView textView = (TextView) baseViewHolder.getViewOrNull(2131297904);
        TextView infoTextView = (TextView) baseViewHolder.getViewOrNull(2131297849);
        FrameLayout adContainer = (FrameLayout) baseViewHolder.getViewOrNull(2131297764);
        if (imageView != null) {
            imageView.setImageResource(this.isGlucoseMode ? R.drawable.ic_type_blood_sugar : R.drawable.ic_type_blood_pressure);
        }
        if (textView != null) {
            textView.setText(bloodStatusBean.getDesc());
        }
        if (this.isGlucoseMode) {
            int glucoseColor = getGlucoseColor(bloodStatusBean.getValue());
            if (imageView != null) {
                imageView.setColorFilter(glucoseColor);
            }
            if (textView != null) {
                textView.setTextColor(glucoseColor);
            }
            // Each glucose bound defaults to 0.0, so a missing or empty conf list prints as "0.0"
            // in the info text.
            Double fastingMin = Double.valueOf(0.0d);
            Double fastingMax = Double.valueOf(0.0d);
            Double diabetesMax = Double.valueOf(0.0d);
            Double afterMealMin = Double.valueOf(0.0d);
            Double afterMealMax = Double.valueOf(0.0d);
            ConfBean conf = bloodStatusBean.getConf();
            // A non-empty list needs at least two entries because both index 0 and index 1 are
            // read. A one-element list throws IndexOutOfBoundsException.
            if (conf != null && conf.getNormal() != null && (!conf.getNormal().isEmpty())) {
                ConfBean conf2 = bloodStatusBean.getConf();
                if (conf2 != null && conf2.getNormal() != null) {
                    fastingMin = (Double) conf2.getNormal().get(0);
                } else {
                    fastingMin = null;
                }
                ConfBean conf3 = bloodStatusBean.getConf();
                if (conf3 != null && conf3.getNormal() != null) {
                    fastingMax = (Double) conf3.getNormal().get(1);
                } else {
                    fastingMax = null;
                }
            }
            ConfBean conf4 = bloodStatusBean.getConf();
            if (conf4 != null && conf4.getDiabetes() != null && (!conf4.getDiabetes().isEmpty())) {
                ConfBean conf5 = bloodStatusBean.getConf();
                if (conf5 != null && conf5.getDiabetes() != null) {
                    Double d5 = (Double) conf5.getDiabetes().get(0);
                }
                ConfBean conf6 = bloodStatusBean.getConf();
                if (conf6 != null && conf6.getDiabetes() != null) {
                    diabetesMax = (Double) conf6.getDiabetes().get(1);
                } else {
                    diabetesMax = null;
                }
            }
            // After-meal bounds follow the same pattern. Index 0 feeds the "high" text and index 1
            // the "normal" text.
            ConfBean conf7 = bloodStatusBean.getConf();
            if (conf7 != null && conf7.getAfter_meal() != null && (!conf7.getAfter_meal().isEmpty())) {
                ConfBean conf8 = bloodStatusBean.getConf();
                if (conf8 != null && conf8.getAfter_meal() != null) {
                    afterMealMin = (Double) conf8.getAfter_meal().get(0);
                } else {
                    afterMealMin = null;
                }
                ConfBean conf9 = bloodStatusBean.getConf();
                if (conf9 != null && conf9.getAfter_meal() != null) {
                    afterMealMax = (Double) conf9.getAfter_meal().get(1);
                } else {
                    afterMealMax = null;
                }
            }
            // getCode() must be non-null, because a switch on a null String throws
            // NullPointerException. Example: code "flat" with normal [3.9, 6.1] yields
            // 正常成人空腹血糖3.9~6.1mmol/L, with the Double values printed by Double.toString.
            switch (bloodStatusBean.getCode()) {
                case "flat":
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    sb.append("正常成人空腹血糖" + fastingMin + "~" + fastingMax + "mmol/L");
                    spannedString = new SpannedString(sb);
                    break;
                case "high":
                    SpannableStringBuilder highBuilder = new SpannableStringBuilder();
                    highBuilder.append("空腹血糖高于" + fastingMin + "mmol/L，餐后两小时高于" + afterMealMin + "mmol/L");
                    spannedString = new SpannedString(highBuilder);
                    break;
                case "low":
                    SpannableStringBuilder lowBuilder = new SpannableStringBuilder();
                    lowBuilder.append("正常成人空腹血糖<" + fastingMax + "mmol/L，糖尿病患者<" + diabetesMax + "mmol/L");
                    spannedString = new SpannedString(lowBuilder);
                    break;

                case "normal":
                    SpannableStringBuilder normalBuilder = new SpannableStringBuilder();
                    normalBuilder.append("空腹血糖" + fastingMin + "~" + fastingMax + "mmol/L，餐后两小时低于" + afterMealMax + "mmol/L");
                    spannedString = new SpannedString(normalBuilder);
                    break;
                // Unknown codes set an empty info text rather than keeping text from an earlier
                // bind.
                default:
                    SpannableStringBuilder emptyBuilder = new SpannableStringBuilder();
                    emptyBuilder.append("");
                    spannedString = new SpannedString(emptyBuilder);
                    break;

            }
        } else {
            int pressureColor = getBloodPressureColor(bloodStatusBean.getValue());
            if (imageView != null) {
                imageView.setColorFilter(pressureColor);
            }
            if (textView != null) {
                textView.setTextColor(pressureColor);
            }
            // Pressure bounds start as null and stay null when a list is missing. String
            // concatenation then prints them as "null". Each list that is present needs two
            // entries.
            Integer sbp_min = null, sbp_max = null, dbp_min = null, dbp_max = null;
            ConfBean conf2 = bloodStatusBean.getConf();
            if (conf2 != null && conf2.getSbp_num() != null) {
                sbp_min = conf2.getSbp_num().get(0);
            }
            ConfBean conf3 = bloodStatusBean.getConf();
            if (conf3 != null && conf3.getSbp_num() != null) {
                sbp_max = conf3.getSbp_num().get(1);
            }
            ConfBean conf4 = bloodStatusBean.getConf();
            if (conf4 != null && conf4.getDbp_num() != null) {
                dbp_min = conf4.getDbp_num().get(0);
            }
            ConfBean conf5 = bloodStatusBean.getConf();
            if (conf5 != null && conf5.getDbp_num() != null) {
                dbp_max = conf5.getDbp_num().get(1);
            }
            // When both lower bounds are zero or below, the band has no floor, so only the upper
            // limits are shown. Example: sbp_num [0, 90] and dbp_num [0, 60] yields 收缩压<90mmHg 或
            // 舒张压<60mmHg. A null minimum skips this branch.
            if(sbp_min != null && sbp_min<=0 && dbp_min != null && dbp_min<=0){
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append("收缩压<" + sbp_max + "mmHg 或 舒张压<"+dbp_max+"mmHg");
                spannedString = new SpannedString(sb);
            }else if(sbp_max != null && sbp_max<=0 && dbp_max != null && dbp_max<=0){
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append("收缩压>=" + sbp_min + "mmHg 或 舒张压>="+dbp_min+"mmHg");
                spannedString = new SpannedString(sb);
            }else {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append("收缩压" + sbp_min + "~"+sbp_max+"mmHg 或 舒张压"+dbp_min+"~"+dbp_max+"mmHg");
                spannedString = new SpannedString(sb);
            }
        }

        // Every branch above assigns spannedString, so the info text is always replaced on rebind.
        if (infoTextView != null) {
            infoTextView.setText(spannedString);
        }

        // Only the third row hosts an ad container
        if (adContainer != null) {
            // The childCount check stops a rebind of the same holder from loading a second ad into
            // the container. Other positions set the container GONE instead.
            if (baseViewHolder.getLayoutPosition() == 2) {
                adContainer.setVisibility(View.VISIBLE);
                if (adContainer.getChildCount() == 0) {
                    // getContext() must be an AppCompatActivity here, or the cast throws
                    // ClassCastException.
                    AdLoader.load((AppCompatActivity) getContext(), adContainer, new BluetoothStatusCallback(adContainer, 3), 12);
                }
            } else {
                adContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a glucose status value: 0 gives the low colour, 1 a fixed literal colour and 2 the
     * normal colour. Every other value, negatives included, gives the high colour.
     */
    public final int getGlucoseColor(int i) {
        if (i == 0) {
            return ContextCompat.getColor(getContext(), R.color.color_glucose_low);
        }
        if (i == 1) {
            return Color.parseColor("#78D0FF");
        }
        if (i != 2) {
            return ContextCompat.getColor(getContext(), R.color.color_glucose_high);
        }
        return ContextCompat.getColor(getContext(), R.color.color_glucose_normal);
    }

    /**
     * Maps a pressure status value: 0 gives the low resource colour, 1 the normal one, 2 and 4
     * fixed literal colours, and 3 the high resource colour. Any other value gets a third literal
     * colour. Example: 5 passes both the i != 3 and i != 4 tests and reaches that last literal.
     */
    public final int getBloodPressureColor(int i) {
        if (i == 0) {
            return ContextCompat.getColor(getContext(), R.color.color_status_low);
        }
        if (i == 1) {
            return ContextCompat.getColor(getContext(), R.color.color_status_normal);
        }
        if (i == 2) {
            return Color.parseColor("#1D94F8");
        }
        if (i != 3) {
            return i != 4 ? Color.parseColor("#D81010") : Color.parseColor("#EA0000");
        }
        return ContextCompat.getColor(getContext(), R.color.color_bp_high);
    }
}
