/*
 * Hosts a three-page health board: blood pressure, blood sugar and blood oxygen fragments shown in
 * a ViewPager2. Swiping is turned off, so the page changes only when a tab is tapped. onCreateView
 * inflates the layout and stores the bound views in mDataBinding. initView then builds the page
 * list, attaches the adapter and page callback, and wires click listeners on the three tabs and
 * two action views. It reads mDataBinding, so called before onCreateView it ends in a throw.
 * selectPage moves the pager without animation and passes the new index to the shared static
 * drawableStyle.
 */
package com.ralterix.android.health.ui.fragment;

import app.coroutine.DrawableStyle;

import app.health.prirarix.HealthyBoardClickListener;

import com.ralterix.android.health.R;
import kotlin.collections.CollectionsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;
import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentHealthyBoardBinding;
import com.ralterix.android.health.ui.BaseFragment;

import java.util.ArrayList;

import click.ClickActionListener;

public final class HealthyBoardFragment extends BaseFragment {

    public static int pageCount;

    /** Page shown: 0 blood pressure, 1 blood sugar, 2 blood oxygen. */
    public static int recordType;

    public static final class Companion {
        public static int pageId;
    }

    /**
     * Static, so every instance of this fragment shares one DrawableStyle; selectPage hands it
     * each newly shown page index.
     */
    public static final DrawableStyle drawableStyle = new DrawableStyle(8, 0);

    /**
     * Page fragments in pager order, so a fragment's position here is the index that the tab
     * listeners and selectPage use.
     */
    public ArrayList fragments;

    public FragmentHealthyBoardBinding mDataBinding;

    @Override
    public final void initView() {
        // Order fixes the indices 0, 1 and 2 that match the tab listener arguments below;
        // reordering this list would show a different page for each tab.
        fragments = CollectionsKt.arrayListOf(new Fragment[]{new BloodPressureFragment(), new BloodSugarFragment(), new BloodOxygenFragment()});

        HealthyBoardPagerAdapter pagerAdapter = new HealthyBoardPagerAdapter(this);
        FragmentHealthyBoardBinding binding = this.mDataBinding;
        // Each read of mDataBinding is checked on its own; if initView runs before onCreateView
        // has bound the layout, this branch ends in a throw and nothing is wired.
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        binding.viewPager.setAdapter(pagerAdapter);
        FragmentHealthyBoardBinding inputBinding = this.mDataBinding;
        if (inputBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // With user input disabled the pager can't be swiped, so page changes come only from
        // setCurrentItem calls such as the one in selectPage.
        inputBinding.viewPager.setUserInputEnabled(false);

        FragmentHealthyBoardBinding callbackBinding = this.mDataBinding;
        if (callbackBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // Registered on the pager itself, so it is notified of page changes made in code as well
        // as any others.
        HealthyBoardPageCallback pageChangeListener = new HealthyBoardPageCallback();
        callbackBinding.viewPager.registerOnPageChangeCallback(pageChangeListener);

        FragmentHealthyBoardBinding clickBinding = this.mDataBinding;
        if (clickBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        ClickActionListener layoutClickListener = new ClickActionListener(clickBinding, 14);
        clickBinding.llAction.setOnClickListener(layoutClickListener);

        // The third argument is the page index for this tab: 0 here, 1 for sugar and 2 for oxygen,
        // matching the order in fragments.
        HealthyBoardClickListener pressureClickListener = new HealthyBoardClickListener(clickBinding, this, 0);
        clickBinding.tvBloodPressure.setOnClickListener(pressureClickListener);

        HealthyBoardClickListener sugarClickListener = new HealthyBoardClickListener(clickBinding, this, 1);
        clickBinding.tvBloodSugar.setOnClickListener(sugarClickListener);

        HealthyBoardClickListener oxygenClickListener = new HealthyBoardClickListener(clickBinding, this, 2);
        clickBinding.tvBloodOxygen.setOnClickListener(oxygenClickListener);

        ClickActionListener imageClickListener = new ClickActionListener(this, 15);
        clickBinding.ivAction.setOnClickListener(imageClickListener);

    }

    @Override
    public final void initData() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        c.E(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_healthy_board, group, false);
        // Bind the layout's views; a missing required view ends in the exception below
        int id = 2131296761;
        // id is set before every lookup, so when a lookup returns null the message at the end
        // names exactly that view. Some views, like this first one, are only checked for presence
        // and not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, 2131296761) != null) {
            id = 2131296764;
            ImageView ivAction = (ImageView) ViewBindings.findChildViewById(view, 2131296764);
            if (ivAction != null) {
                id = 2131297710;
                TextView tvBloodPressure = (TextView) ViewBindings.findChildViewById(view, 2131297710);
                if (tvBloodPressure != null) {
                    id = 2131297711;
                    TextView tvBloodSugar = (TextView) ViewBindings.findChildViewById(view, 2131297711);
                    if (tvBloodSugar != null) {
                        id = 2131297712;
                        TextView tvBloodOxygen = (TextView) ViewBindings.findChildViewById(view, 2131297712);
                        if (tvBloodOxygen != null) {
                            id = 2131297713;
                            ShapeLinearLayout shapeLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(view,
                                    2131297713);
                            if (shapeLayout != null) {
                                id = 2131298101;
                                if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131298101) != null) {
                                    id = 2131298201;
                                    LinearLayout llAction = (LinearLayout) ViewBindings.findChildViewById(view,
                                            2131298201);
                                    if (llAction != null) {
                                        id = 2131298610;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131298610);
                                        if (textView != null) {
                                            id = 2131302111;
                                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view,
                                                    2131302111);
                                            if (viewPager != null) {
                                                // The layout's root must be a ConstraintLayout, or
                                                // this cast fails.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                mDataBinding = new FragmentHealthyBoardBinding(root, ivAction,
                                                        tvBloodPressure, tvBloodSugar, tvBloodOxygen, shapeLayout,
                                                        llAction, textView, viewPager);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent; for example, if the tvBloodSugar lookup
        // fails, id still holds that view's id and its resource name goes into the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void initListener() {

    }

    /**
     * Does nothing when i is already the current item, so tapping the active tab does not update
     * drawableStyle again.
     */
    public final void selectPage(int i) {
        FragmentHealthyBoardBinding binding = this.mDataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        if (i != binding.viewPager.getCurrentItem()) {
            FragmentHealthyBoardBinding pageBinding = this.mDataBinding;
            if (pageBinding == null) {
                c.j0("mDataBinding");
                throw null;
            }
            // false turns off smooth scrolling, so a jump from page 0 to 2 switches directly
            // without showing page 1 on the way.
            pageBinding.viewPager.setCurrentItem(i, false);
            drawableStyle.updateSelection(i);
        }


    }

}
