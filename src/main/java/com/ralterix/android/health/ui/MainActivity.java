/*
 * Main screen: two bottom tabs, each showing a page of a ViewPager2, with no top-bar back button.
 * createContentView inflates the main layout and keeps the tab layout and pager in binding2.
 * BaseActivity then calls addBackButton, which here does the real setup: it shows the first due
 * step of a startup dialog chain, builds the tab items, hands them to a NavigationController and
 * attaches that to the pager. Per-screen objects are held in Lazy fields filled in the
 * constructor, and getViewModel reads one of them.
 */
package com.ralterix.android.health.ui;

import app.browser.MainSynchronizedInitializer;
import app.browser.MainUnsynchronizedInitializer;
import app.browser.TabSelectedCallback;

import com.gyf.immersionbar.ImmersionBar;
import dispatch.DispatchLambda;

import kotlin.collections.builders.ListBuilder;

import kotlin.collections.CollectionsKt;

import component.ViewModelHost;

import dialog.ActivityStep;
import dialog.DialogChain;
import dialog.DialogChainCallback;
import dialog.DialogHost;
import dialog.DialogStep;
import dialog.HostedStep;

import initializers.ActivityInitializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import navigation.NavigationController;
import navigation.TabClickListener;

import util.ViewUtils;

import viewmodel.ViewModelSource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.c;
import com.ralterix.android.ad.repository.localcache.AdLocalCache;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.MainPagerAdapter;
import com.ralterix.android.health.databinding.ActivityMainBinding;
import com.ralterix.android.health.views.tablayout.CustomItemLayout;
import com.ralterix.android.health.views.tablayout.CustomTabItem;
import com.ralterix.android.health.views.tablayout.PageBottomTabBridge;
import com.ralterix.android.health.views.tablayout.PageBottomTabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MainActivity extends BaseActivity implements DialogHost, ViewModelHost {

    public final Lazy lazyPrimary;

    public final Lazy lazySecondary;

    public final Lazy lazyDialogs;

    public final Lazy lazyViewModel;

    public final Lazy lazyState;

    public ActivityMainBinding binding2;
    public MainPagerAdapter pagerAdapter;
    public final TabSelectedCallback selectedCallback;

    /**
     * The initializers are given indexes 0 to 3; the two UI-side holders get
     * LazyThreadSafetyMode.NONE, the dialog and view-model holders SYNCHRONIZED. selectedCallback
     * is created here so it exists before addBackButton hands it to the tab layout.
     */
    public MainActivity() {
        LazyThreadSafetyMode synchronizedMode = LazyThreadSafetyMode.SYNCHRONIZED;
        c.d0(synchronizedMode, new MainSynchronizedInitializer(this, 0));
        LazyThreadSafetyMode noneMode = LazyThreadSafetyMode.NONE;
        lazyPrimary = c.d0(noneMode, new MainUnsynchronizedInitializer(this, 0));
        lazySecondary = c.d0(noneMode, new MainUnsynchronizedInitializer(this, 1));
        lazyDialogs = c.d0(synchronizedMode, new MainSynchronizedInitializer(this, 1));
        lazyViewModel = c.d0(synchronizedMode, new MainSynchronizedInitializer(this, 2));
        lazyState = c.e0(new ActivityInitializer(this, 3));
        c.d0(synchronizedMode, new MainSynchronizedInitializer(this, 3));
        selectedCallback = new TabSelectedCallback(this);
    }

    @Override
    public final ViewModelSource getViewModel() {
        // Serves ViewModelHost from lazyState, cast to ViewModelSource.
        return (ViewModelSource) lazyState.getValue();
    }

    @Override
    public final View createContentView() {
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // Each required view is checked in turn and missingId follows the current one, so the
        // exception names the first absent view. ad_view, ad_view_layout and iv_back are only
        // checked for presence; the binding keeps just the tab layout and pager.
        int missingId = com.ralterix.android.health.R.id.ad_view;
        FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
        if (adView != null) {
            missingId = com.ralterix.android.health.R.id.ad_view_layout;
            FrameLayout adViewLayout = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
            if (adViewLayout != null) {
                missingId = com.ralterix.android.health.R.id.iv_back;
                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(root, missingId);
                if (ivBack != null) {
                    missingId = com.ralterix.android.health.R.id.mainTabLayout;
                    PageBottomTabLayout mainTabLayout = (PageBottomTabLayout) ViewBindings.findChildViewById(root, missingId);
                    if (mainTabLayout != null) {
                        missingId = com.ralterix.android.health.R.id.pager;
                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(root, missingId);
                        if (pager != null) {
                            ConstraintLayout rootView = (ConstraintLayout) root;
                            binding2 = new ActivityMainBinding(rootView, mainTabLayout, pager);
                            return rootView;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Replaces the base setup with a dark status bar font only, without fitsSystemWindows or the
     * white color.
     */
    @Override
    public final void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.init();
    }

    @Override
    public final void addBackButton() {
        // showsBackButton is false here, so the base call adds no buttons; this override is used
        // because it runs after createContentView has set binding2.
        super.addBackButton();
        // Steps depend on two saved flags. Example: VIP dialog not yet shown and privacy not
        // agreed gives Activity, Hosted(1), Activity, Hosted(0); VIP dialog shown and privacy not
        // agreed gives Activity, Hosted(0), Activity; both done leaves only the first
        // ActivityStep.
        ListBuilder checks = new ListBuilder();
        checks.add(new ActivityStep(this));
        AdLocalCache adCache = AdLocalCache.INSTANCE;
        boolean hasShowDialog = adCache.getVipDialogShowed();
        if (!hasShowDialog) {
            checks.add(new HostedStep(this, this, 1));
            checks.add(new ActivityStep(this));
        }
        if (!adCache.isPrivacyAgree()) {
            checks.add(new HostedStep(this, this, 0));
            if (hasShowDialog) {
                checks.add(new ActivityStep(this));
            }
        }
        List checksAll = CollectionsKt.build(checks);
        DialogChainCallback callback = new DialogChainCallback(this, 0);
        DialogChain dialogChain = new DialogChain(checksAll, callback);
        // 找到第一个需要展示的弹窗并展示
        Iterator stepIterator = dialogChain.steps.iterator();
        Object candidate;
        do {
            if (!stepIterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = stepIterator.next();
        } while (!((DialogStep) candidate).shouldShow());
        DialogStep firstStep = (DialogStep) candidate;
        dialogChain.current = firstStep;
        if (firstStep != null) {
            firstStep.show(dialogChain);
        }

        pagerAdapter = new MainPagerAdapter(this);
        PageBottomTabLayout tabLayout = binding2.mainTabLayout;
        TabSelectedCallback selectedCallback = this.selectedCallback;
        // The shared callback is set on the tab layout before its items and controller are built.
        tabLayout.selectedCallback = selectedCallback;
        List<CustomTabItem> normalItemList = new ArrayList<>();    // 1. 普通状态下的Tab Item 集合
        // Each item gets separate icons for its checked and unchecked states.
        CustomTabItem normalItem1 = new CustomTabItem(this, null);
        normalItem1.iconChecked = R.drawable.ic_tab_board_selected;
        normalItem1.iconNotChecked = R.drawable.ic_tab_board_normal;
        TextView normalTextView1 = normalItem1.titleView;
        normalTextView1.setText("健康看板");
        normalItemList.add(normalItem1);
        CustomTabItem normalItem2 = new CustomTabItem(this, null);
        normalItem2.iconChecked = R.drawable.ic_tab_science_selected;
        normalItem2.iconNotChecked = R.drawable.ic_tab_science_normal;
        TextView normalTextView2 = normalItem2.titleView;
        normalTextView2.setText("健康科普");
        normalItemList.add(normalItem2);
        NavigationController navigationController;
        if (!normalItemList.isEmpty()) {   // 2. 构建PageBottomTabLayout，管理普通状态下的 Tab Items
            Context context = tabLayout.getContext();
            CustomItemLayout itemLayout = new CustomItemLayout(context, null);
            itemLayout.items = normalItemList;   // 添加普通状态的实例列表
            int itemCount = normalItemList.size();

            for (int index = 0; index < itemCount; ++index) {  // 遍历轮实例进行 addView操作 并设置相应的点击事件。
                List items = itemLayout.items;
                CustomTabItem tabItem = (CustomTabItem) items.get(index); // 类型转换
                // Each item starts unchecked and gets a TabClickListener bound to the item layout
                // and to its own index.
                tabItem.setChecked(false);  // 设置当前项为不选中状态
                itemLayout.addView(tabItem);
                tabItem.setOnClickListener(new TabClickListener(itemLayout, index));
            }

            // Item 0 is marked selected first; the controller's select call below then selects
            // tabLayout.defaultSelectedIndex.
            itemLayout.selectedIndex = 0;
            List items = itemLayout.items;
            CustomTabItem firstItem = (CustomTabItem) items.get(0);
            firstItem.setChecked(true);
            itemLayout.setPadding(0, tabLayout.topPadding, 0, tabLayout.bottomPadding);
            // Existing children are removed, so the tab layout holds only this item layout, padded
            // with the tab layout's own top and bottom padding.
            tabLayout.removeAllViews();
            tabLayout.addView(itemLayout);    // 子项
            PageBottomTabBridge tabBridge = new PageBottomTabBridge(tabLayout);
            tabLayout.setMNavigationController(new NavigationController(tabBridge, itemLayout));
            tabLayout.getMNavigationController().select(tabLayout.defaultSelectedIndex);
            navigationController = tabLayout.getMNavigationController();
        } else {
            navigationController = null; // 进不了这里
        }

        ViewPager2 viewPager2 = binding2.pager;

        // Looks for the first RecyclerView among the pager's direct children and gives it a fixed
        // id; if none is found no id is set.
        Iterator childIterator = ViewGroupKt.getChildren(viewPager2).iterator();
        Object child;
        do {
            if (!childIterator.hasNext()) {
                child = null;
                break;
            }
            child = childIterator.next();
        } while (!((View) child instanceof RecyclerView));
        View recyclerView = (View) child;
        if (recyclerView != null) {
            recyclerView.setId(10086);
        }

        // Swiping is turned off, so pages change only through the tabs.
        binding2.pager.setUserInputEnabled(false);
        binding2.pager.setAdapter(pagerAdapter);
        // With two tabs, a limit of 3 keeps both pages created at all times.
        binding2.pager.setOffscreenPageLimit(3);  // ViewPager2停留在每一页的个数
        // Attached after the adapter is set, so the controller is bound to a pager that already
        // has its pages.
        navigationController.attachViewPager(binding2.pager);

        // iv_back is not kept in binding2, so it is found by id; its click is handed to a
        // DispatchLambda for this activity.
        View backView = findViewById(R.id.iv_back);
        if (backView != null) {
            ViewUtils.setOnClick(backView, new DispatchLambda(this, 9));
        }

    }

    /**
     * Nothing to load here; all setup happens in addBackButton.
     */
    @Override
    public final void initData() {

    }

}
