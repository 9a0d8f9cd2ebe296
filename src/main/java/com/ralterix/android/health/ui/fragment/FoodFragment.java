/*
 * Shows a paged, pull-to-refresh food list, optionally filtered by a uuid taken from the fragment
 * arguments. onCreateView builds the binding, initView reads the uuid, and initListener sets up
 * the list, empty view, item clicks, refresh and load-more. Refresh resets page to 1 before
 * loadData, while load-more and onRetry call loadData with page unchanged. loadData sends a map of
 * string values to FoodLoadCoroutine in the FoodViewModel's scope. The static handleLoadState
 * stops a running refresh and forwards a state string to the adapter's load-more module.
 */
package com.ralterix.android.health.ui.fragment;

import app.health.prirarix.AdapterFactory;
import app.health.prirarix.FoodLoadCoroutine;
import app.health.prirarix.LazyInitializer;

import kotlin.text.StringsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import click.ListItemClickListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.FoodInfoAdapter;
import com.ralterix.android.health.databinding.FragmentFoodBinding;
import com.ralterix.android.health.databinding.ItemEmptyBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.FoodViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import util.CoroutineUtils;

/**
 * 食物列表页面
 */
public final class FoodFragment extends BaseFragment implements OnRefreshListener, com.chad.library.adapter.base.listener.OnLoadMoreListener {

    public FragmentFoodBinding dataBinding;

    public final kotlin.Lazy viewModel$delegate = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 18));
    /**
     * This is the delegate loadData casts to FoodViewModel and launches its work in.
     */
    public final kotlin.Lazy viewModel2$delegate = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 19));
    /**
     * Because the field is a Lazy, the adapter from AdapterFactory.foodAdapter is made on first
     * access and the same instance is returned after that.
     */
    public final Lazy adapter$delegate = c.e0(AdapterFactory.foodAdapter);

    public static final int DEFAULT_PAGE_SIZE = 0;

    // 分页参数
    public int page = 1;

    public final int pageSize = 10;

    // 类型uuid（从Bundle获取）
    public String typeUuid = "";


    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initView() {
        // 获取类型ID参数
        Bundle arguments = getArguments();
        // With no arguments, or no uuid key in them, typeUuid stays blank and loadData then sends
        // no typeUuid.
        if (arguments != null) {
            String string = arguments.getString("uuid", "");
            c.D(string, "getString(...)");

            this.typeUuid = string;
        }
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initData() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        c.E(layoutInflater, "inflater");
        // i holds the id being checked so the exception names the first missing view: rv_list
        // first, then smartRefresh.
        View inflate = layoutInflater.inflate(R.layout.fragment_food, viewGroup, false);
        int i = R.id.rv_list;
        RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_list);
        if (rvList == null) {
            i = R.id.rv_list;
        } else {
            i = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.smartRefresh);
            if (smartRefresh != null) {
                // The root must be a ConstraintLayout or this cast fails.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;

                this.dataBinding = new FragmentFoodBinding(constraintLayout, rvList, smartRefresh);
                return constraintLayout;
            }
        }

        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void initListener() {
        // 1. 配置RecyclerView
        FragmentFoodBinding fragmentFoodBinding = this.dataBinding;
        if (fragmentFoodBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // A vertical, non-reversed layout, so items run from top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        fragmentFoodBinding.rvList.setLayoutManager(linearLayoutManager);

        FragmentFoodBinding fragmentFoodBinding2 = this.dataBinding;
        if (fragmentFoodBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // The first getAdapter() call creates the adapter, so this is where it is built if nothing
        // asked for it earlier.
        fragmentFoodBinding2.rvList.setAdapter(getAdapter());

        // Inflated without a parent; the adapter shows it in place of the list when there are no
        // items.
        ItemEmptyBinding emptyBinding = ItemEmptyBinding.inflate(LayoutInflater.from(requireContext()));
        BaseQuickAdapter adapter = getAdapter();
        LinearLayout root = emptyBinding.root;
        c.D(root, "getRoot(...)");
        adapter.setEmptyView(root);

        // 2. 配置SmartRefreshLayout和适配器
        getAdapter().setOnItemClickListener(new ListItemClickListener(this, 16));

        FragmentFoodBinding fragmentFoodBinding3 = this.dataBinding;
        if (fragmentFoodBinding3 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // The fragment is its own refresh and load-more listener, so pulls reach onRefresh and
        // load-more events reach onLoadMore.
        fragmentFoodBinding3.smartRefresh.setOnRefreshListener(this);

        getAdapter().getLoadMoreModule().setOnLoadMoreListener(this);
    }

    /**
     * Builds the paging query with every value as a string. For example, page 2 with size 10 gives
     * page="2" and pageSize="10". typeUuid is sent only when it is not blank.
     */
    public final void loadData() {
        // 组装分页请求参数
        HashMap params = new HashMap();
        params.put("page", String.valueOf(this.page));
        params.put("pageSize", String.valueOf(this.pageSize));

        // 添加类型uuid参数
        if (!StringsKt.isBlank(this.typeUuid)) {
            params.put("typeUuid", this.typeUuid);
        }

        // The map goes to FoodLoadCoroutine together with this fragment, and the coroutine runs in
        // the view model's scope.
        FoodViewModel foodViewModel = (FoodViewModel) this.viewModel2$delegate.getValue();
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(foodViewModel), null, 0, new FoodLoadCoroutine(this, params, null), 3);
    }

    @Override // h4.d_2
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout smartRefreshLayout) {
        c.E(smartRefreshLayout, "refreshLayout");
        // Resetting page before the call makes every pull ask for page 1.
        this.page = 1;
        loadData();
    }

    @Override // s1.c
    public final void onLoadMore() {
        // page is left unchanged here, so the request uses the value page holds right now.
        loadData();
    }

    /**
     * Works like DiscoverFragment's version but takes the adapter from getAdapter(), so there is
     * no adapter null check. Any state other than the three named ones only stops the refresh, and
     * a null state fails at hashCode.
     */
    public static final void handleLoadState(FoodFragment foodFragment, String state) {
        FragmentFoodBinding fragmentFoodBinding = foodFragment.dataBinding;
        if (fragmentFoodBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }

        if (fragmentFoodBinding.smartRefresh.isRefreshing()) {
            FragmentFoodBinding fragmentFoodBinding2 = foodFragment.dataBinding;
            if (fragmentFoodBinding2 == null) {
                c.j0("mDataBinding");
                throw null;
            }

            fragmentFoodBinding2.smartRefresh.finishRefresh();
        }
        switch (state.hashCode()) {
            case -414147660:
                if (state.equals("loadMoreComplete")) {
                    foodFragment.getAdapter().getLoadMoreModule().loadMoreComplete();
                    return;
                }
                break;
            case 727072128:
                if (state.equals("loadMoreEnd")) {
                    // false keeps the end-of-list footer visible instead of hiding it.
                    foodFragment.getAdapter().getLoadMoreModule().loadMoreEnd(false);
                    return;
                }
                break;
            case 1064417049:
                if (state.equals("loadMoreFail")) {
                    foodFragment.getAdapter().getLoadMoreModule().loadMoreFail();
                    return;
                }
                break;
        }
    }

    /**
     * The Lazy's value must be a FoodInfoAdapter, or this cast throws a ClassCastException.
     */
    public final FoodInfoAdapter getAdapter() {
        return (FoodInfoAdapter) this.adapter$delegate.getValue();
    }

    @Override // com.ralterix.android.health.ui.BaseFragment
    public final void onRetry() {
        // page is not changed here, so a retry asks again for the page currently held.
        loadData();
    }
}
