/*
 * Shows food categories in a tab layout over a ViewPager2. createContentView checks five children
 * in order and fails on the first missing one, but keeps only the back icon, the tab layout and
 * the pager in the binding. initData runs LoadFoodTypesCoroutine in the FoodViewModel's scope with
 * this activity. initListeners sends back-icon clicks to ClickHandler, and the static
 * updateTabStyle restyles a tab's custom title for the selected or normal state.
 */
package com.ralterix.android.health.ui.activity;

import app.coroutine.LoadFoodTypesCoroutine;
import app.coroutine.KoinViewModelFactory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityFoodBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.FoodViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import util.CoroutineUtils;

import helper.ClickHandler;

public final class FoodActivity extends BaseActivity {
  public ActivityFoodBinding mDataBinding;
  public final Lazy foodViewModel =
      c.d0(
          LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 5));

  // Switches the tab title between the selected and the normal style
  public static final int DEFAULT_VALUE6 = 0;

  /**
   * Acts only on a tab whose custom view holds a TextView with id tv_tab_title; a null tab, or one
   * without a custom view, leaves tvTabTitle null and every step is skipped. The selected state
   * uses the selected background with white text, the other state the unselected background with
   * the normal tab colour. Both copy the tab's own text into the custom title.
   */
  public static final void updateTabStyle(FoodActivity activity, TabLayout.Tab tab, boolean selected) {
    CharSequence text = null;
    if (selected) {
      TextView tvTabTitle = tab != null && tab.getCustomView() != null ? (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title) : null;
      if (tvTabTitle != null) {
        tvTabTitle.setBackgroundResource(R.drawable.bg_food_tab_selected);
      }
      if (tvTabTitle != null) {
        tvTabTitle.setTextColor(ContextCompat.getColor(activity, R.color.white));
      }
      if (tvTabTitle != null) {
        if (tab != null) {
          text = tab.getText();
        }
        tvTabTitle.setText(text);
      }
    } else {
      TextView tvTabTitle = tab != null && tab.getCustomView() != null ? (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title) : null;
      if (tvTabTitle != null) {
        tvTabTitle.setBackgroundResource(R.drawable.bg_food_tab_unselected);
      }
      if (tvTabTitle != null) {
        tvTabTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_tab_text_normal));
      }
      if (tvTabTitle != null) {
        if (tab != null) {
          text = tab.getText();
        }
        tvTabTitle.setText(text);
      }
    }
  }

  @Override
  public final View createContentView() {
    View view = getLayoutInflater().inflate(R.layout.activity_food, null, false);
    // Id of the child view reported when it is missing
    int missingId = 2131296799;
    ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, 2131296799);
    if (ivBack != null) {
      missingId = 2131296847;
      // This image view and the text view below are only required to exist; they are not kept in
      // the binding.
      if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296847) != null) {
        missingId = 2131298275;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131298275);
        if (tabLayout != null) {
          missingId = 2131298475;
          if ((TextView) ViewBindings.findChildViewById(view, 2131298475) != null) {
            missingId = 2131302111;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131302111);
            if (viewPager != null) {
              // The layout's root must be a ConstraintLayout for this cast.
              ConstraintLayout root = (ConstraintLayout) view;
              this.mDataBinding = new ActivityFoodBinding(root, ivBack, tabLayout, viewPager);
              return root;
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final boolean showsBackButton() {
    return false;
  }

  @Override
  public final void initData() {
    // Reading the Lazy here creates the FoodViewModel on first use; the load runs in its
    // viewModelScope, so it is cancelled when that view model is cleared.
    CoroutineUtils.launch(ViewModelKt.getViewModelScope((FoodViewModel) this.foodViewModel.getValue()), null, 0, new LoadFoodTypesCoroutine(this, null), 3);
  }

  @Override
  public final void initImmersionBar() {
    ImmersionBar bar = ImmersionBar.with(this);
    bar.statusBarDarkFont(true);
    bar.init();
  }

  @Override
  public final void addBackButton() {
    super.addBackButton();
  }

  @Override
  public final void initListeners() {
    // Uses mDataBinding, so createContentView must have run before initListeners.
    this.mDataBinding.ivBack.setOnClickListener(new ClickHandler(this, 12));
  }

}
