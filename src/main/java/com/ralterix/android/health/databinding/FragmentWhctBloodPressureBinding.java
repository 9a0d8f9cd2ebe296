/*
 * Binds fragment_whct_blood_pressure: a ConstraintLayout root holding a CustomFloatView, a
 * FrameLayout, two ShapeLinearLayouts and six TextViews. inflate looks each child up by id and
 * hands it to the constructor, which only stores it, so the fields never change after creation.
 * Several field names differ from their ids, so trace views to the layout through the ids used in
 * inflate.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.health.R;
import com.ralterix.android.health.views.floatview.CustomFloatView;

/** View binding of layout fragment_whct_blood_pressure. */
public final class FragmentWhctBloodPressureBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CustomFloatView customFloatView;
    public final FrameLayout flAd;
    public final ShapeLinearLayout sllCalendar;
    public final ShapeLinearLayout sllRecord;
    /**
     * bpSbpTitle and bpDbpTitle are filled from ids tv_08b6 and tv_08bd. Search the layout for
     * those ids, not for the field names.
     */
    public final TextView bpSbpTitle;
    public final TextView bpDbpTitle;
    public final TextView tvSeeMore;
    public final TextView tv0931;
    public final TextView tv0942;
    public final TextView tv16a1;

    /**
     * Arguments are stored exactly as given; nothing here checks for null or for the type of view
     * behind each id.
     */
    public FragmentWhctBloodPressureBinding(@NonNull ConstraintLayout rootView, @NonNull CustomFloatView customFloatView, @NonNull FrameLayout flAd, @NonNull ShapeLinearLayout sllCalendar, @NonNull ShapeLinearLayout sllRecord, @NonNull TextView bpSbpTitle, @NonNull TextView bpDbpTitle, @NonNull TextView tvSeeMore, @NonNull TextView tv0931, @NonNull TextView tv0942, @NonNull TextView tv16a1) {
        this.rootView = rootView;
        this.customFloatView = customFloatView;
        this.flAd = flAd;
        this.sllCalendar = sllCalendar;
        this.sllRecord = sllRecord;
        this.bpSbpTitle = bpSbpTitle;
        this.bpDbpTitle = bpDbpTitle;
        this.tvSeeMore = tvSeeMore;
        this.tv0931 = tv0931;
        this.tv0942 = tv0942;
        this.tv16a1 = tv16a1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhctBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the root's layout_
        // attributes are ignored until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhctBloodPressureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_whct_blood_pressure, parent, false);
        if (attachToParent) parent.addView(v);
        // Arguments are positional, and all six TextView parameters share one type. Reordering the
        // ids therefore compiles but silently changes which view each field holds; for example,
        // swapping tv_08b6 and tv_08bd swaps bpSbpTitle and bpDbpTitle.
        return new FragmentWhctBloodPressureBinding((ConstraintLayout) v, v.findViewById(R.id.custom_float_view), v.findViewById(R.id.fl_ad), v.findViewById(R.id.sll_calendar), v.findViewById(R.id.sll_record), v.findViewById(R.id.tv_08b6), v.findViewById(R.id.tv_08bd), v.findViewById(R.id.tv_see_more), v.findViewById(R.id.tv_0931), v.findViewById(R.id.tv_0942), v.findViewById(R.id.tv_16a1));
    }
}
