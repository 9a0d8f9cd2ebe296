/*
 * Hosts a TabLayout and a ViewPager2 and starts FoodHomeLoadCoroutine, passing this fragment, once
 * listeners are set up. onCreateView checks that iv_back, tabLayout and view_pager exist and
 * builds the binding from the last two. initListener then launches the load in the FoodViewModel's
 * scope. updateTabStyle gives a selected tab's title the shape_tab_purple background with white
 * text, and an unselected one shape_tab_gray with gray_99 text.
 */
package com.ralterix.android.health.ui.fragment;

import app.health.prirarix.FoodHomeLoadCoroutine;
import app.health.prirarix.LazyInitializer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c;
import com.google.android.material.tabs.TabLayout;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentFoodHomeBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.FoodViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import util.CoroutineUtils;

/**
 * 食物首页，由TabLayout和ViewPager2组成
 */
public final class FoodHomeFragment extends BaseFragment {

    public FragmentFoodHomeBinding dataBinding;

    /**
     * Created on first access, which happens in initListener.
     */
    public final Lazy viewModel$delegate = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 20));

    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Unlike DataExportFragment's version, this swaps the title's background drawable and color
     * and has no indicator. It calls requireContext(), so the fragment must be attached when it
     * runs. A null tab, a missing custom view or a missing tvTitle is skipped.
     */
    public static final void updateTabStyle(FoodHomeFragment foodHomeFragment, TabLayout.Tab tab, boolean z) {
        if (z) {
            TextView textView = null;
            View customView = tab != null ? tab.getCustomView() : null;
            if (customView != null) {
                textView = (TextView) customView.findViewById(R.id.tvTitle);
            }
            if (textView != null) {
                textView.setBackgroundResource(R.drawable.shape_tab_purple);
            }
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(foodHomeFragment.requireContext(), R.color.white));
            }
            if (textView != null) {
                // The title is copied from the tab's own text, so that text has to be set on the
                // tab before styling.
                textView.setText(tab != null ? tab.getText() : null);
            }
        } else {
            TextView textView2 = null;
            View customView2 = tab != null ? tab.getCustomView() : null;
            if (customView2 != null) {
                textView2 = (TextView) customView2.findViewById(R.id.tvTitle);
            }
            if (textView2 != null) {
                textView2.setBackgroundResource(R.drawable.shape_tab_gray);
            }
            if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(foodHomeFragment.requireContext(), R.color.gray_99));
            }
            if (textView2 != null) {
                textView2.setText(tab != null ? tab.getText() : null);
            }
        }
    }

    /**
     * Nothing is set up here; the load starts from initListener.
     */
    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initView() {
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initData() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        c.E(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_food_home, viewGroup, false);
        // i tracks the id being checked so the exception names the first missing view, in the
        // order iv_back, tabLayout, view_pager.
        int i = R.id.iv_back;
        View inflate2 = ViewBindings.findChildViewById(inflate, R.id.iv_back);
        if (inflate2 != null) {
            i = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
            if (tabLayout != null) {
                i = R.id.view_pager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.view_pager);
                if (viewPager2 != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    // iv_back is only checked for presence; the binding keeps just the tab layout
                    // and the pager.
                    this.dataBinding = new FragmentFoodHomeBinding(constraintLayout, tabLayout, viewPager2);
                    c.D(constraintLayout, "getRoot(...)");
                    return constraintLayout;
                }
            }
        } else {
            i = R.id.iv_back;
        }

        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initListener() {
        FragmentFoodHomeBinding fragmentFoodHomeBinding = this.dataBinding;
        if (fragmentFoodHomeBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // The FoodViewModel is created here on first access, and the load is tied to its scope
        // rather than to this view's lifetime.
        FoodViewModel foodViewModel = (FoodViewModel) this.viewModel$delegate.getValue();

        // 在ViewModel作用域中启动加载
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(foodViewModel), null, 0, new FoodHomeLoadCoroutine(this, null), 3);
    }

}
