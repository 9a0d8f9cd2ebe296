/*
 * Keeps direct references to the views of layout fragment_blood_pressure_sugar, so callers can
 * read and update them without looking them up again. The three-argument inflate builds the view
 * tree and looks up each child by id once. It then passes the root and every child to the
 * constructor, which only stores them in final fields. The one-argument inflate delegates with no
 * parent and no attachment. After construction the object has no behaviour of its own; callers use
 * the public fields and getRoot.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout fragment_blood_pressure_sugar. */
public final class FragmentBloodPressureSugarBinding implements ViewBinding {
    /**
     * Top view of the inflated layout. The cast in inflate requires the layout's root element to
     * be a ConstraintLayout, otherwise a ClassCastException is thrown before any field is set.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvHomeYear;
    public final AppCompatTextView tvHomeDay;
    public final FrameLayout flHomeFeedad;
    public final LinearLayout llBloodPressureSugarVipContainer;
    public final ImageView ivBloodPressureSugarCloseVipWindow;
    public final TextView tvBloodPressureIndexLabel;
    /**
     * These three text views are filled separately by callers; the binding sets no text itself.
     */
    public final AppCompatTextView tvBloodPressureLatestSystolic;
    public final AppCompatTextView tvBloodPressureLatestDiastolic;
    public final AppCompatTextView tvBloodPressureLatestPulse;
    public final TextView tvBloodPressureRecommendedType;
    public final TextView tvBloodPressureViewDetails;
    public final ShapeLinearLayout sllBloodPressureAddRecordContainer;
    public final TextView tvBloodSugarIndexLabel;
    public final AppCompatTextView tvBloodSugarLatestValue;
    public final AppCompatTextView tvBloodSugarLatestDailyValue;
    public final AppCompatTextView tvBloodSugarLatestTime;
    public final TextView tvBloodSugarViewDetails;
    public final ShapeLinearLayout sllBloodSugarAddRecordContainer;
    /**
     * The three period selectors are looked up by their own ids and kept as separate fields, so
     * callers can style the active one and reset the others.
     */
    public final ShapeTextView stvBloodPressureSugarNearlyAWeek;
    public final ShapeTextView stvBloodPressureSugarNearlyAMonth;
    public final ShapeTextView stvBloodPressureSugarNearlyThreeMonths;
    public final RecyclerView rvBloodPressureRecycler;
    public final RecyclerView rvBloodSugarRecycler;

    /**
     * Takes the root plus 23 child views and stores each one as given, without checks. Arguments
     * match by position, not by name, so this parameter order must stay in step with the
     * findViewById list in inflate. Swapping two parameters of the same type still compiles but
     * binds the wrong views, for example tvBloodPressureLatestDiastolic with
     * tvBloodPressureLatestPulse.
     */
    public FragmentBloodPressureSugarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flHomeFeedad, @NonNull ImageView ivBloodPressureSugarCloseVipWindow, @NonNull LinearLayout llBloodPressureSugarVipContainer, @NonNull RecyclerView rvBloodPressureRecycler, @NonNull RecyclerView rvBloodSugarRecycler, @NonNull ShapeLinearLayout sllBloodPressureAddRecordContainer, @NonNull ShapeLinearLayout sllBloodSugarAddRecordContainer, @NonNull ShapeTextView stvBloodPressureSugarNearlyAMonth, @NonNull ShapeTextView stvBloodPressureSugarNearlyAWeek, @NonNull ShapeTextView stvBloodPressureSugarNearlyThreeMonths, @NonNull TextView tvBloodPressureIndexLabel, @NonNull AppCompatTextView tvBloodPressureLatestDiastolic, @NonNull AppCompatTextView tvBloodPressureLatestPulse, @NonNull AppCompatTextView tvBloodPressureLatestSystolic, @NonNull TextView tvBloodPressureRecommendedType, @NonNull TextView tvBloodPressureViewDetails, @NonNull AppCompatTextView tvBloodSugarLatestDailyValue, @NonNull TextView tvBloodSugarIndexLabel, @NonNull AppCompatTextView tvBloodSugarLatestValue, @NonNull AppCompatTextView tvBloodSugarLatestTime, @NonNull TextView tvBloodSugarViewDetails, @NonNull AppCompatTextView tvHomeDay, @NonNull AppCompatTextView tvHomeYear) {
        this.rootView = rootView;
        this.flHomeFeedad = flHomeFeedad;
        this.ivBloodPressureSugarCloseVipWindow = ivBloodPressureSugarCloseVipWindow;
        this.llBloodPressureSugarVipContainer = llBloodPressureSugarVipContainer;
        this.rvBloodPressureRecycler = rvBloodPressureRecycler;
        this.rvBloodSugarRecycler = rvBloodSugarRecycler;
        this.sllBloodPressureAddRecordContainer = sllBloodPressureAddRecordContainer;
        this.sllBloodSugarAddRecordContainer = sllBloodSugarAddRecordContainer;
        this.stvBloodPressureSugarNearlyAMonth = stvBloodPressureSugarNearlyAMonth;
        this.stvBloodPressureSugarNearlyAWeek = stvBloodPressureSugarNearlyAWeek;
        this.stvBloodPressureSugarNearlyThreeMonths = stvBloodPressureSugarNearlyThreeMonths;
        this.tvBloodPressureIndexLabel = tvBloodPressureIndexLabel;
        this.tvBloodPressureLatestDiastolic = tvBloodPressureLatestDiastolic;
        this.tvBloodPressureLatestPulse = tvBloodPressureLatestPulse;
        this.tvBloodPressureLatestSystolic = tvBloodPressureLatestSystolic;
        this.tvBloodPressureRecommendedType = tvBloodPressureRecommendedType;
        this.tvBloodPressureViewDetails = tvBloodPressureViewDetails;
        this.tvBloodSugarLatestDailyValue = tvBloodSugarLatestDailyValue;
        this.tvBloodSugarIndexLabel = tvBloodSugarIndexLabel;
        this.tvBloodSugarLatestValue = tvBloodSugarLatestValue;
        this.tvBloodSugarLatestTime = tvBloodSugarLatestTime;
        this.tvBloodSugarViewDetails = tvBloodSugarViewDetails;
        this.tvHomeDay = tvHomeDay;
        this.tvHomeYear = tvHomeYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance that was passed to the constructor, typed as
        // ConstraintLayout rather than plain View.
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root gets no LayoutParams from a container and is not
     * attached anywhere; the caller must add it to a parent itself.
     */
    @NonNull
    public static FragmentBloodPressureSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. When it is false, parent may be null,
     * or may be given only so that the root's layout attributes are resolved against it.
     */
    @NonNull
    public static FragmentBloodPressureSugarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the inflater returns the layout's own root
        // rather than the parent. Passing parent here still lets the inflater build LayoutParams
        // for that root.
        View v = inflater.inflate(R.layout.fragment_blood_pressure_sugar, parent, false);
        // Attaching is done here instead of in inflate, so v stays the layout root; a null parent
        // with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(v);
        // Each findViewById searches the whole inflated tree and returns null for an id that is
        // not in it, so a missing id leaves the matching field null.
        return new FragmentBloodPressureSugarBinding((ConstraintLayout) v, v.findViewById(R.id.fl_home_feedad), v.findViewById(R.id.iv_blood_pressure_sugar_close_vip_window), v.findViewById(R.id.ll_blood_pressure_sugar_vip_container), v.findViewById(R.id.rv_blood_pressure_recycler), v.findViewById(R.id.rv_blood_sugar_recycler), v.findViewById(R.id.sll_blood_pressure_add_record_container), v.findViewById(R.id.sll_blood_sugar_add_record_container), v.findViewById(R.id.stv_blood_pressure_sugar_nearly_a_month), v.findViewById(R.id.stv_blood_pressure_sugar_nearly_a_week), v.findViewById(R.id.stv_blood_pressure_sugar_nearly_three_months), v.findViewById(R.id.tv_blood_pressure_index_label), v.findViewById(R.id.tv_blood_pressure_latest_diastolic), v.findViewById(R.id.tv_blood_pressure_latest_pulse), v.findViewById(R.id.tv_blood_pressure_latest_systolic), v.findViewById(R.id.tv_blood_pressure_recommended_type), v.findViewById(R.id.tv_blood_pressure_view_details), v.findViewById(R.id.tv_blood_sugar_latest_daily_value), v.findViewById(R.id.tv_blood_sugar_index_label), v.findViewById(R.id.tv_blood_sugar_latest_value), v.findViewById(R.id.tv_blood_sugar_latest_time), v.findViewById(R.id.tv_blood_sugar_view_details), v.findViewById(R.id.tv_home_day), v.findViewById(R.id.tv_home_year));
    }
}
