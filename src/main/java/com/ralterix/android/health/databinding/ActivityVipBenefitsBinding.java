/*
 * Binds activity_vip_benefits: a ConstraintLayout root with a back view, a benefits list, two
 * payment rows each with its check box, an agreement check box and a confirm button. The
 * constructor resolves the eight distinct children by id and then fills five more fields as second
 * names for views it already found, so each such pair is one view, not two.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout activity_vip_benefits. */
public final class ActivityVipBenefitsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View ivBack;
    public final RecyclerView rvBenefits;
    public final RelativeLayout rlPayWx;
    public final AppCompatCheckBox cbCheckWx;
    public final RelativeLayout rlPayAli;
    public final AppCompatCheckBox cbCheckAli;
    public final CheckBox cbAgreement;
    public final ShapeTextView btnConfirm;
    /**
     * Same object as cbCheckWx; changing the checked state through either name changes the one
     * box.
     */
    public final AppCompatCheckBox firstPayCheck;
    /**
     * Same object as cbCheckAli.
     */
    public final AppCompatCheckBox secondPayCheck;
    /**
     * Same object as rlPayWx, and secondPayLayout is the same object as rlPayAli.
     */
    public final RelativeLayout firstPayLayout;
    public final RelativeLayout secondPayLayout;
    /**
     * Same object as cbAgreement.
     */
    public final CheckBox agreementCheck;

    public ActivityVipBenefitsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.rvBenefits = rootView.findViewById(R.id.rvBenefits);
        this.rlPayWx = rootView.findViewById(R.id.rlPayWx);
        this.cbCheckWx = rootView.findViewById(R.id.cbCheckWx);
        this.rlPayAli = rootView.findViewById(R.id.rlPayAli);
        this.cbCheckAli = rootView.findViewById(R.id.cbCheckAli);
        this.cbAgreement = rootView.findViewById(R.id.cbAgreement);
        this.btnConfirm = rootView.findViewById(R.id.btnConfirm);
        // Each alias line reads a final field by its simple name, so Java requires it to follow
        // that field's lookup; moved above it, the class stops compiling.
        this.firstPayCheck = cbCheckWx;
        this.secondPayCheck = cbCheckAli;
        this.firstPayLayout = rlPayWx;
        this.secondPayLayout = rlPayAli;
        this.agreementCheck = cbAgreement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBenefitsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_vip_benefits, parent, false);
        if (attachToParent) parent.addView(v);
        // The layout root must be a ConstraintLayout for this cast, and the attach on the line
        // above needs a non-null parent.
        return new ActivityVipBenefitsBinding((ConstraintLayout) v);
    }
}
