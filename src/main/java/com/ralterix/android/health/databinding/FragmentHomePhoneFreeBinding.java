/*
 * Wraps the fragment_home_phone_free tree, rooted at a ConstraintLayout, with latest-value, level,
 * detail and add views for two record kinds, five stat text views, an ad FrameLayout, a check
 * button and three count views. The inflate overload finds fifteen children and passes them in.
 * The constructor stores them, points one extra field at a view it already holds, and looks up
 * three more from the root itself.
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
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout fragment_home_phone_free. */
public final class FragmentHomePhoneFreeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvLatestBp;
    public final TextView tvLevelBp;
    public final TextView tvDetailRecordBp;
    public final TextView btnAddBp;
    public final TextView tvLatestBs;
    public final TextView tvLevelBs;
    public final TextView tvDetailRecordBs;
    public final TextView btnAddBs;
    /**
     * Not a separate view: the constructor points it at tvLatestBs, so writing through either
     * field changes the same TextView.
     */
    public final TextView bloodSugarUnit;
    public final ShapeTextView btnCheck;
    public final TextView tvStatFirst;
    public final TextView tvStatSecond;
    public final TextView tvStatThird;
    public final TextView tvStatFourth;
    public final TextView tvStatFifth;
    public final FrameLayout flAd;
    public final TextView allCount;
    public final TextView normalCount;
    public final TextView abnormalCount;

    /**
     * Parameter order differs from field declaration order: buttons, the check button, the ad
     * frame and detail links come before latest and level views, and the inflate call relies on
     * that exact order.
     */
    public FragmentHomePhoneFreeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddBp, @NonNull TextView btnAddBs, @NonNull ShapeTextView btnCheck, @NonNull FrameLayout flAd, @NonNull TextView tvDetailRecordBp, @NonNull TextView tvDetailRecordBs, @NonNull TextView tvLatestBp, @NonNull TextView tvLatestBs, @NonNull TextView tvLevelBp, @NonNull TextView tvLevelBs, @NonNull TextView tvStatFirst, @NonNull TextView tvStatSecond, @NonNull TextView tvStatThird, @NonNull TextView tvStatFourth, @NonNull TextView tvStatFifth) {
        this.rootView = rootView;
        this.btnAddBp = btnAddBp;
        this.btnAddBs = btnAddBs;
        this.btnCheck = btnCheck;
        this.flAd = flAd;
        this.tvDetailRecordBp = tvDetailRecordBp;
        this.tvDetailRecordBs = tvDetailRecordBs;
        this.tvLatestBp = tvLatestBp;
        this.tvLatestBs = tvLatestBs;
        this.tvLevelBp = tvLevelBp;
        this.tvLevelBs = tvLevelBs;
        this.tvStatFirst = tvStatFirst;
        this.tvStatSecond = tvStatSecond;
        this.tvStatThird = tvStatThird;
        this.tvStatFourth = tvStatFourth;
        this.tvStatFifth = tvStatFifth;
        this.bloodSugarUnit = tvLatestBs;
        // These three are resolved from rootView inside the constructor rather than passed in, so
        // callers building the binding directly need not supply them.
        this.allCount = rootView.findViewById(R.id.tv_bs_all_count);
        this.normalCount = rootView.findViewById(R.id.tv_bs_normal_count);
        this.abnormalCount = rootView.findViewById(R.id.tv_bs_abnormal_count);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePhoneFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePhoneFreeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_home_phone_free, parent, false);
        if (attachToParent) parent.addView(v);
        // Each id is paired with the same-named parameter, e.g. tv_latest_bs becomes tvLatestBs
        // and, through the alias, bloodSugarUnit.
        return new FragmentHomePhoneFreeBinding((ConstraintLayout) v, v.findViewById(R.id.btn_add_bp), v.findViewById(R.id.btn_add_bs), v.findViewById(R.id.btn_check), v.findViewById(R.id.fl_ad), v.findViewById(R.id.tv_detail_record_bp), v.findViewById(R.id.tv_detail_record_bs), v.findViewById(R.id.tv_latest_bp), v.findViewById(R.id.tv_latest_bs), v.findViewById(R.id.tv_level_bp), v.findViewById(R.id.tv_level_bs), v.findViewById(R.id.tv_stat_first), v.findViewById(R.id.tv_stat_second), v.findViewById(R.id.tv_stat_third), v.findViewById(R.id.tv_stat_fourth), v.findViewById(R.id.tv_stat_fifth));
    }
}
