/*
 * Shows a paged list in a RecyclerView wrapped by a SmartRefreshLayout, with the adapter cast to
 * BaseQuickAdAdapter for scroll handling and a VIP flag. Pull to refresh, onReload, onRefreshAgain
 * and initData reset page to 1 before calling loadData, while load-more calls loadData with page
 * as it stands. loadData runs DiscoverLoadCoroutine in the UserInfoViewModel's scope. setData and
 * handleLoadState are static, take the fragment as an argument and need both its adapter and its
 * binding, so initView must have run before either is called.
 */
package com.ralterix.android.health.ui.fragment;

import prefs.SpHelper;

import app.health.prirarix.DiscoverLoadCoroutine;
import app.health.prirarix.LazyInitializer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import click.ListItemClickListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.BaseQuickAdAdapter;
import com.ralterix.android.health.adapter.FeedAdScrollListener;
import com.ralterix.android.health.adapter.DiscoverAdapter;
import com.ralterix.android.health.databinding.FragmentDiscoverBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.UserInfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import util.CoroutineUtils;

/**
 * 发现页面
 */
public final class DiscoverFragment extends BaseFragment implements OnRefreshListener, com.chad.library.adapter.base.listener.OnLoadMoreListener {

    /**
     * Built in onCreateView; the static helpers reach it from outside and end at the null check if
     * the view does not exist yet.
     */
    public FragmentDiscoverBinding dataBinding;

    /**
     * The UserInfoViewModel is created on the first loadData and reused afterwards, so every load
     * is launched in the same viewModelScope.
     */
    public final kotlin.Lazy viewModel$delegate = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 17));
    /**
     * Created in initView; initListener, setData and handleLoadState all stop at the null check if
     * initView has not run, so initView must come first.
     */
    public DiscoverAdapter adapter;

    public static final int DEFAULT_PAGE_SIZE = 0;

    // 分页参数
    public int page = 1;

    public final int pageSize = 10;

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initView() {
        // 初始化SmartRefreshLayout
        FragmentDiscoverBinding fragmentDiscoverBinding = this.dataBinding;
        if (fragmentDiscoverBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // The fragment is its own refresh listener, so a pull lands in onRefresh below.
        fragmentDiscoverBinding.smartRefresh.setOnRefreshListener(this);

        // 初始化RecyclerView
        FragmentActivity requireActivity = requireActivity();
        c.D(requireActivity, "requireActivity(...)");
        DiscoverAdapter discoverAdapter = new DiscoverAdapter(requireActivity);
        this.adapter = discoverAdapter;

        // 禁用部分功能
        discoverAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        // Load-more events return to onLoadMore. With not-full-page loading turned off just above,
        // a first page too short to fill the list does not fire it by itself.
        discoverAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        // 绑定RecyclerView与适配器
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter == null) {
            c.j0("mAdapter");
            throw null;
        }

        // The cast relies on DiscoverAdapter being a BaseQuickAdAdapter; setData casts the same
        // way.
        BaseQuickAdAdapter baseQuickAdAdapter = (BaseQuickAdAdapter) baseQuickAdapter;
        FragmentDiscoverBinding fragmentDiscoverBinding2 = this.dataBinding;
        if (fragmentDiscoverBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        RecyclerView recyclerView = fragmentDiscoverBinding2.rvList;
        if (recyclerView != null) {
            recyclerView.setAdapter(baseQuickAdAdapter);
            FragmentActivity activity = baseQuickAdAdapter.activity;
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.addOnScrollListener(new FeedAdScrollListener(baseQuickAdAdapter, recyclerView));
        }

        LayoutInflater layoutInflater = LayoutInflater.from(requireContext());
        FragmentDiscoverBinding fragmentDiscoverBinding3 = this.dataBinding;
        if (fragmentDiscoverBinding3 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // Inflated against rvList for its layout params but not attached; the adapter shows it as
        // the empty view whenever the list has no items.
        View footView = layoutInflater.inflate(R.layout.layout_footer, fragmentDiscoverBinding3.rvList, false);
        c.D(footView, "inflate(...)");
        BaseQuickAdapter baseQuickAdapter2 = this.adapter;

        if (baseQuickAdapter2 != null) {
            baseQuickAdapter2.setEmptyView(footView);
            return;
        }
        c.j0("mAdapter");
        throw null;
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initListener() {
        BaseQuickAdapter baseQuickAdapter = this.adapter;
        if (baseQuickAdapter != null) {
            // This needs the adapter from initView, so initListener must run after initView or it
            // reaches the throw.
            baseQuickAdapter.setOnItemClickListener(new ListItemClickListener(this, 15));
        } else {
            c.j0("mAdapter");
            throw null;
        }
    }


    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initData() {
        this.page = 1;
        loadData();
    }

    public final void loadData() {
        // The load runs in the view model's scope, so its lifetime follows the view model rather
        // than this view.
        UserInfoViewModel userInfoViewModel = (UserInfoViewModel) this.viewModel$delegate.getValue();
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(userInfoViewModel), null, 0, new DiscoverLoadCoroutine(this, null), 3);
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final boolean isLazyLoad() {
        // Reports true to BaseFragment, whereas DataExportFragment reports false.
        return true;
    }

    @Override // h4.d_2
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout smartRefreshLayout) {
        c.E(smartRefreshLayout, "refreshLayout");
        this.page = 1;
        loadData();
    }

    @Override // s1.c
    public final void onLoadMore() {
        // page is not changed here, so the request uses whatever value page holds at this moment.
        loadData();
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void onReload() {
        this.page = 1;
        loadData();
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void onRefreshAgain() {
        this.page = 1;
        loadData();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        c.E(layoutInflater, "inflater");

        // The binding is stored before the root is returned, so initView and the static helpers
        // can read it.
        this.dataBinding = FragmentDiscoverBinding.inflate(layoutInflater, viewGroup);
        return this.dataBinding.root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Reloads the adapter's isVip flag from SpHelper, with Boolean.FALSE passed as the default
     * argument, on every call, then hands over the list with page > 1 as updateList's second
     * argument: page 1 gives false, page 3 gives true.
     */
    public static final void setData(DiscoverFragment discoverFragment, ArrayList list) {
        BaseQuickAdapter baseQuickAdapter = discoverFragment.adapter;
        if (baseQuickAdapter == null) {
            c.j0("mAdapter");
            throw null;
        }
        Lazy store = SpHelper.store;
        ((BaseQuickAdAdapter) baseQuickAdapter).isVip = (Boolean) SpHelper.get(Boolean.FALSE, "isVip");
        BaseQuickAdapter baseQuickAdapter2 = discoverFragment.adapter;
        if (baseQuickAdapter2 != null) {
            ((BaseQuickAdAdapter) baseQuickAdapter2).updateList(list, discoverFragment.page > 1);
        } else {
            c.j0("mAdapter");
            throw null;
        }
    }

    /**
     * Ends an active pull-to-refresh first, whatever the state, then maps the state onto the
     * load-more module. Each case re-checks the string with equals, so any other value, for
     * example "refresh", only stops the refresh animation. state must not be null, since hashCode
     * is called on it.
     */
    public static final void handleLoadState(DiscoverFragment discoverFragment, String state) {
        FragmentDiscoverBinding fragmentDiscoverBinding = discoverFragment.dataBinding;
        if (fragmentDiscoverBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }

        if (fragmentDiscoverBinding.smartRefresh.isRefreshing()) {
            FragmentDiscoverBinding fragmentDiscoverBinding2 = discoverFragment.dataBinding;
            if (fragmentDiscoverBinding2 == null) {
                c.j0("mDataBinding");
                throw null;
            }
            fragmentDiscoverBinding2.smartRefresh.finishRefresh();
        }
        switch (state.hashCode()) {
            case -414147660:
                if (state.equals("loadMoreComplete")) {
                    BaseQuickAdapter baseQuickAdapter = discoverFragment.adapter;
                    if (baseQuickAdapter != null) {
                        baseQuickAdapter.getLoadMoreModule().loadMoreComplete();
                        return;
                    } else {
                        c.j0("mAdapter");
                        throw null;
                    }
                }
                break;
            case 727072128:
                if (state.equals("loadMoreEnd")) {
                    BaseQuickAdapter baseQuickAdapter2 = discoverFragment.adapter;
                    if (baseQuickAdapter2 != null) {
                        // Passing false keeps the end-of-list footer on screen instead of hiding
                        // it.
                        baseQuickAdapter2.getLoadMoreModule().loadMoreEnd(false);
                        return;
                    } else {
                        c.j0("mAdapter");
                        throw null;
                    }
                }
                break;
            case 1064417049:
                if (state.equals("loadMoreFail")) {
                    BaseQuickAdapter baseQuickAdapter3 = discoverFragment.adapter;
                    if (baseQuickAdapter3 != null) {
                        baseQuickAdapter3.getLoadMoreModule().loadMoreFail();
                        return;
                    } else {
                        c.j0("mAdapter");
                        throw null;
                    }
                }
                break;
        }
    }
}
