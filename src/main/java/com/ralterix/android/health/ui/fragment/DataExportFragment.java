/*
 * Shows a two-tab export screen whose pages live in a ViewPager2 backed by DataExportPagerAdapter.
 * onCreateView checks every required child view and builds the binding. initView and initListener
 * read that binding and stop at a throw when it is null, so they need onCreateView to have run
 * first. initView links the tab strip to the pager, gives each tab a custom view styled by its
 * selection, and registers DataExportTabListener; updateTabStyle restyles one tab's custom view.
 * onResume writes two flags to SpHelper each time the screen resumes.
 */
package com.ralterix.android.health.ui.fragment;

import app.coroutine.ExportCallbacks;

import app.health.prirarix.DataExportTabListener;
import app.health.prirarix.LazyInitializer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentDataExportBinding;
import com.ralterix.android.health.ui.BaseFragment;


import org.koin.core.context.GlobalContext;
import prefs.SpHelper;

import dispatch.DispatchLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;


import org.koin.core.component.KoinComponent;
import util.AppContextHolder;
import util.ViewUtils;

/**
 * 数据导出页面，包含血糖记录和血压记录两个标签页
 */
public final class DataExportFragment extends BaseFragment implements KoinComponent {

    /**
     * Assigned only in onCreateView. Every method below null-checks it and ends in a throw rather
     * than touching a missing view tree.
     */
    public FragmentDataExportBinding dataBinding;

    public FragmentDataExportBinding getMDataBinding() {
        return dataBinding;
    }

    /**
     * The Lazy uses SYNCHRONIZED mode, so concurrent first reads wait on a lock and all get the
     * one value it creates.
     */
    public final Lazy statusStore = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 16));

    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Koin is resolved from the global context, so this fragment shares whatever container was
     * started globally.
     */
    @Override
    public final org.koin.core.Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initView() {
        // 获取TabLayout
        FragmentDataExportBinding fragmentDataExportBinding = this.dataBinding;
        if (fragmentDataExportBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TabLayout tabLayout = fragmentDataExportBinding.tabLayout;
        c.D(tabLayout, "tabLayout");

        // 初始化ViewPager适配器
        FragmentDataExportBinding fragmentDataExportBinding2 = this.dataBinding;
        if (fragmentDataExportBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The adapter is handed the child fragment manager and this fragment's lifecycle, not the
        // activity's.
        DataExportPagerAdapter adapter = new DataExportPagerAdapter(childFragmentManager, getLifecycle());

        ViewPager2 pager = fragmentDataExportBinding2.viewPager;
        pager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so with two pages both stay
        // created once the first is shown.
        pager.setOffscreenPageLimit(1);
        pager.setCurrentItem(0);
        // Swiping is disabled, so the page changes only through tab selection or a call to
        // setCurrentItem.
        pager.setUserInputEnabled(false);
        // 使用TabLayoutMediator绑定TabLayout和ViewPager2
        FragmentDataExportBinding fragmentDataExportBinding3 = this.dataBinding;
        if (fragmentDataExportBinding3 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // attach() creates one tab per adapter page and runs ExportCallbacks on each, so getTabAt
        // below only finds tabs after this call.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, fragmentDataExportBinding3.viewPager, new ExportCallbacks());
        mediator.attach();

        // 记住：在mediator.attach()之后设置自定义View
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            String title = i == 0 ? "血糖记录" : "血压记录";
            // The text is also set on the tab itself because updateTabStyle later copies
            // tab.getText() back into the custom title.
            if (tab != null) tab.setText(title);

            if (tab != null) {
                View tabView = getLayoutInflater().inflate(R.layout.layout_tab, null, false);
                TextView titleView = tabView.findViewById(R.id.tvTitle);
                View indicator = tabView.findViewById(R.id.indicator);
                titleView.setText(title);

                FragmentDataExportBinding binding = this.dataBinding;
                if (binding == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                // The first style comes from the tab layout's current selection. For example, with
                // position 0 selected, tab 0 gets a visible indicator and a black 16sp title, and
                // tab 1 a hidden indicator and a gray_99 14sp title.
                boolean isSelected = binding.tabLayout.getSelectedTabPosition() == i;
                c.B(indicator);
                if (isSelected) {
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    indicator.setVisibility(View.GONE);
                }
                // 根据选中状态应用样式
                if (isSelected) {
                    // These colors and sizes match updateTabStyle; changing one set without the
                    // other makes the first render differ from later selections.
                    titleView.setTextColor(AppContextHolder.context().getColor(R.color.black));
                    titleView.setTextSize(16f);
                } else {
                    titleView.setTextColor(AppContextHolder.context().getColor(R.color.gray_99));
                    titleView.setTextSize(14f);
                }
                tab.setCustomView(tabView);
            }
        }
        // Added last, once every tab already carries its custom view.
        tabLayout.addOnTabSelectedListener(new DataExportTabListener(this));
    }

    /**
     * Applies the same two styles as initView: selected shows the indicator and a black 16sp
     * title, unselected hides the indicator and uses gray_99 at 14sp. A null tab, a tab with no
     * custom view, or a custom view lacking indicator or tvTitle is skipped part by part instead
     * of being dereferenced.
     */
    public static final void updateTabStyle(DataExportFragment fragment, TabLayout.Tab tab, boolean isSelected) {
         // 1. 设置指示器可见性
         View indicator = null;
         View customView = tab != null ? tab.getCustomView() : null;
         if (customView != null) {
             indicator = customView.findViewById(R.id.indicator);
         }
         if (indicator != null) {
             if (isSelected) {
                 indicator.setVisibility(View.VISIBLE);
             } else {
                 indicator.setVisibility(View.GONE);
             }
         }

         // 2. 设置文字样式
         if (isSelected) {
             TextView textView = null;
             View customView2 = tab != null ? tab.getCustomView() : null;
             if (customView2 != null) {
                 textView = (TextView) customView2.findViewById(R.id.tvTitle);
             }
             if (textView != null) {
                 textView.setTextColor(AppContextHolder.context().getColor(R.color.black));
                 textView.setTextSize(16f);
             }
             if (textView != null) {
                 // The title is rewritten from tab.getText(), so a tab whose text was never set
                 // shows an empty title.
                 textView.setText(tab != null ? tab.getText() : null);
             }
         } else {
             TextView textView2 = null;
             View customView3 = tab != null ? tab.getCustomView() : null;
             if (customView3 != null) {
                 textView2 = (TextView) customView3.findViewById(R.id.tvTitle);
             }
             if (textView2 != null) {
                 textView2.setTextColor(AppContextHolder.context().getColor(R.color.gray_99));
                 textView2.setTextSize(14f);
             }
             if (textView2 != null) {
                 textView2.setText(tab != null ? tab.getText() : null);
             }
         }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        c.E(layoutInflater, "inflater");

        // Each required child is looked up in turn while i holds the id being checked, so the
        // exception names the first view that is missing. The two ids written as raw numbers only
        // have to exist; the binding does not keep them.
        View inflate = layoutInflater.inflate(R.layout.fragment_data_export, viewGroup, false);
        int i = 2131296802;
        if (ViewBindings.findChildViewById(inflate, 2131296802) != null) {
            i = R.id.iv_tips;
            ImageView ivTips = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_tips);
            if (ivTips != null) {
                i = 2131298095;
                if (ViewBindings.findChildViewById(inflate, 2131298095) != null) {
                    i = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout);
                    if (tabLayout != null) {
                        i = R.id.view_pager;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.view_pager);
                        if (viewPager != null) {
                            // The root itself must be a ConstraintLayout; a layout with another
                            // root type fails here with a ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            this.dataBinding = new FragmentDataExportBinding(constraintLayout, ivTips, tabLayout, viewPager);
                            c.D(constraintLayout, "getRoot(...)");
                            return constraintLayout;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the id left in i into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Lazy store = SpHelper.store;
        // Both keys are stored as TRUE on every resume, including the first, whatever value they
        // held before.
        SpHelper.put(Boolean.TRUE, "DataExportNeedRefreshSugar");
        SpHelper.put(Boolean.TRUE, "DataExportNeedRefreshPressure");
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initListener() {
        FragmentDataExportBinding fragmentDataExportBinding = this.dataBinding;
        if (fragmentDataExportBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }

        ImageView ivTips = fragmentDataExportBinding.ivTips;
        c.D(ivTips, "ivTips");
        ViewUtils.setOnClick(ivTips, new DispatchLambda(this, 24));
    }


    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initData() {
    }

    /**
     * Reports false to BaseFragment, whereas DiscoverFragment reports true.
     */
    @Override // com.ralterix.android.health.ui.BaseFragment
    public final boolean isLazyLoad() {
        return false;
    }
}
