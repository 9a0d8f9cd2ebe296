/*
 * Holds the root LinearLayout of activity_add_blood_sugar_record with its views: the time view,
 * before- and after-meal views with a meal level view, normal and diabetes type views, the value
 * view, value list and level view, and cancel and save buttons. Every field is set by one
 * findViewById on the root in the constructor.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout activity_add_blood_sugar_record. */
public final class ActivityAddBloodSugarRecordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTime;
    public final TextView tvBeforeMeal;
    public final TextView tvAfterMeal;
    public final TextView ivMealLevel;
    public final TextView tvTypeNormal;
    public final TextView tvTypeDiabetes;
    public final TextView tvValue;
    public final RecyclerView rvValue;
    public final TextView ivLevel;
    public final TextView tvCancel;
    public final TextView tvSave;

    public ActivityAddBloodSugarRecordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // A missing id leaves its field null rather than failing here; the failure comes when the
        // field is first used.
        this.tvTime = rootView.findViewById(R.id.tv_time);
        this.tvBeforeMeal = rootView.findViewById(R.id.tv_before_meal);
        this.tvAfterMeal = rootView.findViewById(R.id.tv_after_meal);
        this.ivMealLevel = rootView.findViewById(R.id.iv_meal_level);
        this.tvTypeNormal = rootView.findViewById(R.id.tv_type_normal);
        this.tvTypeDiabetes = rootView.findViewById(R.id.tv_type_diabetes);
        this.tvValue = rootView.findViewById(R.id.tv_value);
        this.rvValue = rootView.findViewById(R.id.rv_value);
        this.ivLevel = rootView.findViewById(R.id.iv_level);
        this.tvCancel = rootView.findViewById(R.id.tv_cancel);
        this.tvSave = rootView.findViewById(R.id.tv_save);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddBloodSugarRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddBloodSugarRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added, so the method returns the layout root
        // rather than parent; a null parent with attachToParent true throws NullPointerException.
        View v = inflater.inflate(R.layout.activity_add_blood_sugar_record, parent, false);
        if (attachToParent) parent.addView(v);
        // Throws ClassCastException when the root is not a LinearLayout.
        return new ActivityAddBloodSugarRecordBinding((LinearLayout) v);
    }
}
