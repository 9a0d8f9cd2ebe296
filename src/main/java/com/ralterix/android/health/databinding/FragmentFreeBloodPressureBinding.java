/*
 * Binds layout fragment_free_blood_pressure, whose root must be a RelativeLayout. Inflate looks up
 * 19 children and passes them with the root to the constructor. The constructor stores those
 * children and finds four more itself from the root. Several fields are aliases of others:
 * vipEntryView shares the VIP container, and the three numbered tab fields share the three period
 * selectors.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout fragment_free_blood_pressure. */
public final class FragmentFreeBloodPressureBinding implements ViewBinding {
    /**
     * Cast in inflate requires the layout's root element to be a RelativeLayout.
     */
    public final RelativeLayout rootView;
    public final LinearLayout layoutLatest;
    public final TextView headerText;
    public final TextView tvSbp;
    public final TextView tvDbp;
    public final TextView tvStatus;
    public final ShapeConstraintLayout clCalendar;
    public final ShapeConstraintLayout clDetection;
    public final FrameLayout flAd;
    public final LinearLayout llBloodPressureVipContainer;
    public final ImageView ivBloodPressureCloseVipWindow;
    /**
     * Same instance as llBloodPressureVipContainer; it is assigned from the constructor parameter,
     * not looked up.
     */
    public final LinearLayout vipEntryView;
    public final ShapeLinearLayout llSelectData;
    /**
     * These three selectors are typed as plain TextView; the same objects are also reachable as
     * tvFirstTab, tvSecondTab and tvThirdTab.
     */
    public final TextView stvBloodPressureNearlyAWeek;
    public final TextView stvBloodPressureNearlyAMonth;
    public final TextView stvBloodPressureNearlyThreeMonths;
    public final ShapeTextView leftTag;
    public final ShapeTextView centerTag;
    public final ShapeTextView rightTag;
    public final TextView summaryText;
    public final TextView tvBloodPressureViewDetails;
    public final RecyclerView recyclerView;
    /**
     * Typed as TextView, so the view with id sll_blood_pressure_add_record_container must be a
     * TextView or subclass.
     */
    public final TextView sllBloodPressureAddRecordContainer;
    public final TextView footerText;
    public final LinearLayout tipLayout;
    public final TextView tipText;
    public final TextView tvFirstTab;
    public final TextView tvSecondTab;
    public final TextView tvThirdTab;

    /**
     * Arguments match by position with the list in inflate, not by name. headerText receives the
     * view with id tv_blood_pressure_index_label. leftTag, centerTag and rightTag receive the
     * latest diastolic, pulse and systolic ids, in that order. summaryText receives the
     * recommended-type id. Reordering parameters of the same type still compiles but rebinds views
     * silently.
     */
    public FragmentFreeBloodPressureBinding(@NonNull RelativeLayout rootView, @NonNull ShapeConstraintLayout clCalendar, @NonNull ShapeConstraintLayout clDetection, @NonNull FrameLayout flAd, @NonNull ImageView ivBloodPressureCloseVipWindow, @NonNull LinearLayout llBloodPressureVipContainer, @NonNull ShapeLinearLayout llSelectData, @NonNull RecyclerView recyclerView, @NonNull TextView sllBloodPressureAddRecordContainer, @NonNull TextView stvBloodPressureNearlyAMonth, @NonNull TextView stvBloodPressureNearlyAWeek, @NonNull TextView stvBloodPressureNearlyThreeMonths, @NonNull TextView headerText, @NonNull ShapeTextView leftTag, @NonNull ShapeTextView centerTag, @NonNull ShapeTextView rightTag, @NonNull TextView summaryText, @NonNull TextView tvBloodPressureViewDetails, @NonNull TextView footerText, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.clCalendar = clCalendar;
        this.clDetection = clDetection;
        this.flAd = flAd;
        this.ivBloodPressureCloseVipWindow = ivBloodPressureCloseVipWindow;
        this.llBloodPressureVipContainer = llBloodPressureVipContainer;
        this.llSelectData = llSelectData;
        this.recyclerView = recyclerView;
        this.sllBloodPressureAddRecordContainer = sllBloodPressureAddRecordContainer;
        this.stvBloodPressureNearlyAMonth = stvBloodPressureNearlyAMonth;
        this.stvBloodPressureNearlyAWeek = stvBloodPressureNearlyAWeek;
        this.stvBloodPressureNearlyThreeMonths = stvBloodPressureNearlyThreeMonths;
        this.headerText = headerText;
        this.leftTag = leftTag;
        this.centerTag = centerTag;
        this.rightTag = rightTag;
        this.summaryText = summaryText;
        this.tvBloodPressureViewDetails = tvBloodPressureViewDetails;
        this.footerText = footerText;
        this.tipText = tipText;
        // These four lookups search the root's subtree after the stored fields are set. Any id
        // missing from the layout leaves its field null.
        this.layoutLatest = rootView.findViewById(R.id.ll_063f);
        this.tvSbp = rootView.findViewById(R.id.tv_086f);
        this.tvDbp = rootView.findViewById(R.id.tv_0935);
        this.tvStatus = rootView.findViewById(R.id.tv_16a5);
        // Uses the parameter, which shadows the field, so this line does not depend on the field
        // assignment above.
        this.vipEntryView = llBloodPressureVipContainer;
        this.tipLayout = rootView.findViewById(R.id.ll_0640);
        // Tab order is first for nearly a week, second for nearly a month and third for nearly
        // three months. This differs from the parameter order, which lists month before week.
        this.tvFirstTab = stvBloodPressureNearlyAWeek;
        this.tvSecondTab = stvBloodPressureNearlyAMonth;
        this.tvThirdTab = stvBloodPressureNearlyThreeMonths;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFreeBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFreeBloodPressureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_free_blood_pressure, parent, false);
        if (attachToParent) parent.addView(v);
        // The recyclerView field is bound from id rv_blood_pressure_status. footerText and tipText
        // are the last two arguments, and the rest follow the constructor's parameter order.
        return new FragmentFreeBloodPressureBinding((RelativeLayout) v, v.findViewById(R.id.cl_calendar), v.findViewById(R.id.cl_detection), v.findViewById(R.id.fl_ad), v.findViewById(R.id.iv_blood_pressure_close_vip_window), v.findViewById(R.id.ll_blood_pressure_vip_container), v.findViewById(R.id.ll_select_data), v.findViewById(R.id.rv_blood_pressure_status), v.findViewById(R.id.sll_blood_pressure_add_record_container), v.findViewById(R.id.stv_blood_pressure_nearly_a_month), v.findViewById(R.id.stv_blood_pressure_nearly_a_week), v.findViewById(R.id.stv_blood_pressure_nearly_three_months), v.findViewById(R.id.tv_blood_pressure_index_label), v.findViewById(R.id.tv_blood_pressure_latest_diastolic), v.findViewById(R.id.tv_blood_pressure_latest_pulse), v.findViewById(R.id.tv_blood_pressure_latest_systolic), v.findViewById(R.id.tv_blood_pressure_recommended_type), v.findViewById(R.id.tv_blood_pressure_view_details), v.findViewById(R.id.tv_0888), v.findViewById(R.id.tv_16bd));
    }
}
