/*
 * Wraps the fragment_healthy_board tree, rooted at a ConstraintLayout, holding three option text
 * views inside an option list container, a selected text view, an action row with its icon, and a
 * ViewPager2. The inflate overload looks up eight children and passes them to the constructor. The
 * constructor stores them, finds one more view by id, and fills five extra fields as aliases of
 * its parameters, so each alias pair names the same view object.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.health.R;

/** View binding of layout fragment_healthy_board. */
public final class FragmentHealthyBoardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivAction;
    public final TextView tvBloodPressure;
    public final TextView tvBloodSugar;
    public final TextView tvBloodOxygen;
    public final ShapeLinearLayout shapeLayout;
    public final LinearLayout llAction;
    public final TextView textView;
    public final ViewPager2 viewPager;
    public final ImageView selectedArrow;
    public final ShapeLinearLayout optionList;
    public final TextView tvOptionFirst;
    public final TextView tvOptionSecond;
    public final TextView tvOptionThird;
    public final TextView tvSelected;

    public FragmentHealthyBoardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAction, @NonNull TextView tvBloodPressure, @NonNull TextView tvBloodSugar, @NonNull TextView tvBloodOxygen, @NonNull ShapeLinearLayout shapeLayout, @NonNull LinearLayout llAction, @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.tvBloodPressure = tvBloodPressure;
        this.tvBloodSugar = tvBloodSugar;
        this.tvBloodOxygen = tvBloodOxygen;
        this.shapeLayout = shapeLayout;
        this.llAction = llAction;
        this.textView = textView;
        this.viewPager = viewPager;
        // Unlike the other children, this one is resolved from rootView inside the constructor, so
        // a caller constructing the binding directly does not supply it.
        this.selectedArrow = rootView.findViewById(R.id.iv_02f9);
        // These five fields alias parameters: optionList is shapeLayout, tvOptionFirst through
        // tvOptionThird are tvBloodPressure, tvBloodSugar and tvBloodOxygen, and tvSelected is
        // textView; setting text through tvOptionFirst shows on tvBloodPressure because both refer
        // to one view.
        this.optionList = shapeLayout;
        this.tvOptionFirst = tvBloodPressure;
        this.tvOptionSecond = tvBloodSugar;
        this.tvOptionThird = tvBloodOxygen;
        this.tvSelected = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHealthyBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHealthyBoardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_healthy_board, parent, false);
        if (attachToParent) parent.addView(v);
        // Argument order must match the constructor: tv_option_first, tv_option_second and
        // tv_option_third go to the tvBloodPressure, tvBloodSugar and tvBloodOxygen parameters,
        // option_list to shapeLayout and tv_selected to textView.
        return new FragmentHealthyBoardBinding((ConstraintLayout) v, v.findViewById(R.id.iv_action), v.findViewById(R.id.tv_option_first), v.findViewById(R.id.tv_option_second), v.findViewById(R.id.tv_option_third), v.findViewById(R.id.option_list), v.findViewById(R.id.ll_action), v.findViewById(R.id.tv_selected), v.findViewById(R.id.view_pager));
    }
}
