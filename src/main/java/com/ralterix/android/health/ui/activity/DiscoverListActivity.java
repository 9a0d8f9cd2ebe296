/*
 * Shows a paged discover list with pull-to-refresh and load-more. initListeners builds the
 * adapter, its empty view and the refresh and load-more callbacks. initData, onRefresh and
 * onLoadMore all go through loadDiscoverList, which runs LoadDiscoverListCoroutine in the
 * UserInfoViewModel's scope with this activity. The static showList and handleLoadState apply
 * results to the given activity, and showList reads the shared page field to choose between
 * replacing and appending. Both dereference mAdapter and mDataBinding, so createContentView and
 * initListeners must have run before they are called.
 */
package com.ralterix.android.health.ui.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import coroutine.LoadDiscoverListCoroutine;
import app.coroutine.KoinViewModelFactory;

import android.view.LayoutInflater;
import android.view.View;

import click.ListItemClickListener;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.c;
import com.ralterix.android.health.adapter.DiscoverListAdapter;
import com.ralterix.android.health.databinding.FragmentDiscoverBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.UserInfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ads.AdLoader;

import java.util.ArrayList;

import com.ralterix.android.health.listener.LoadMoreListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import util.CoroutineUtils;



public final class DiscoverListActivity extends BaseActivity implements OnRefreshListener, LoadMoreListener {
  public FragmentDiscoverBinding mDataBinding;
  public final Lazy userViewModel =
      c.d0(
          LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 3));
  public int page = 1;
  public final int pageSize = 10;
  public DiscoverListAdapter mAdapter;

  // The first page replaces the list, later pages are appended
  public static final void showList(DiscoverListActivity activity, ArrayList list) {
    // Example: with page 1 a result replaces whatever was shown; with page 2 the new items are
    // appended after the existing ones.
    if (activity.page == 1) {
      activity.mAdapter.setList(list);
    } else {
      activity.mAdapter.addData(list);
    }
  }

  // Ends a running refresh and updates the load-more footer
  public static final void handleLoadState(DiscoverListActivity activity, String state) {
    // The refresh header is stopped whatever the state, so a running refresh ends even when the
    // load-more footer is left untouched.
    if (activity.mDataBinding.refreshLayout.isRefreshing()) {
      activity.mDataBinding.refreshLayout.finishRefresh();
    }
    // A state outside these three leaves the footer as it is, and a null state throws
    // NullPointerException from the string switch.
    switch (state) {
      case "loadMoreComplete":
        activity.mAdapter.getLoadMoreModule().loadMoreComplete();
        break;
      case "loadMoreEnd":
        activity.mAdapter.getLoadMoreModule().loadMoreEnd(false);
        break;
      case "loadMoreFail":
        activity.mAdapter.getLoadMoreModule().loadMoreFail();
        break;
    }
  }

  public final void loadDiscoverList() {
    // Reading the Lazy here creates the view model on the first load; the coroutine lives in its
    // viewModelScope rather than in the activity's lifecycle.
    CoroutineUtils.launch(ViewModelKt.getViewModelScope((UserInfoViewModel) this.userViewModel.getValue()), null, 0, new LoadDiscoverListCoroutine(this, null), 3);
  }

  @Override
  public final void onLoadMore() {
    loadDiscoverList();
  }

  @Override
  public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    // Going back to page 1 makes showList replace the list instead of appending to stale items.
    this.page = 1;
    loadDiscoverList();
  }

  @Override
  public final View createContentView() {
    FragmentDiscoverBinding binding = FragmentDiscoverBinding.inflate(getLayoutInflater(), null);
    this.mDataBinding = binding;
    SmartRefreshLayout root = binding.getRoot();
    return root;
  }

  @Override
  public final boolean showsBackButton() {
    return false;
  }

  @Override
  public final void initData() {
    this.page = 1;
    loadDiscoverList();

    AdLoader.load(14, this, null, null);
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
    this.mAdapter = new DiscoverListAdapter();
    this.mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    this.mDataBinding.recyclerView.setAdapter(this.mAdapter);
    // The empty view is inflated against the RecyclerView for its layout params but not attached;
    // the adapter shows it while the list is empty.
    View headerView = LayoutInflater.from(this).inflate(R.layout.item_empty, this.mDataBinding.recyclerView, false);
    this.mAdapter.setEmptyView(headerView);
    this.mAdapter.setOnItemClickListener(new ListItemClickListener(this, 12));
    this.mDataBinding.refreshLayout.setOnRefreshListener(this);
    // Load-more is not triggered automatically while a page does not fill the list; further pages
    // arrive through onLoadMore.
    this.mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    this.mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
  }
}
