/*
 * Shows a paged list in a RecyclerView with pull-to-refresh and load-more, plus two tab views and
 * a back image. addBackButton builds the list views and calls loadData, which launches
 * LoadDataCoroutine in the viewModelScope of a lazily created UserInfoViewModel. currentPage is
 * the shared state: onRefresh resets it to 1 before loading, onLoadMore loads with it unchanged,
 * and setDiscoverData compares it with 1 to replace or append. The static setDiscoverData and
 * updateLoadState take the activity as a parameter and work through its dataBinding and
 * discoverAdapter fields, so both fields must be set before either runs.
 */
package com.ralterix.android.health.ui.activity;

import com.gyf.immersionbar.ImmersionBar;
import prefs.SpHelper;

import app.coroutine.ClassroomClickAction;
import app.coroutine.LoadDataCoroutine;
import app.coroutine.ViewModelLazyInit;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import click.ListItemClickListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.c;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.BaseQuickAdAdapter;
import com.ralterix.android.health.adapter.FeedAdScrollListener;
import com.ralterix.android.health.adapter.DiscoverAdapter;
import com.ralterix.android.health.databinding.ActivityKnowledgeClassroomBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.UserInfoViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import util.CoroutineUtils;
import util.ViewUtils;



public final class KnowledgeClassroomActivity extends BaseActivity implements OnRefreshListener, com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public ActivityKnowledgeClassroomBinding dataBinding;
    /**
     * Assigned twice in addBackButton. The static helpers read this field when they run, so they
     * act on whichever DiscoverAdapter it holds at that moment.
     */
    public DiscoverAdapter discoverAdapter;
    /**
     * The ViewModel is built on the first getValue, which loadData makes, and SYNCHRONIZED makes
     * concurrent first reads share one instance. Its viewModelScope hosts the load coroutine, so
     * that work is cancelled when the ViewModel is cleared.
     */
    public final Lazy userInfoViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelLazyInit(this, 7));
    /**
     * Starts at 1, and onRefresh puts it back to 1. setDiscoverData treats any value above 1 as a
     * follow-on page.
     */
    public int currentPage = 1;
    public final int pageSize = 10;
    public int tabType = 1;
    public static final int stability = 0;

    /**
     * Works only through the activity's discoverAdapter and currentPage. With currentPage 1, as
     * right after onRefresh, the given list replaces the shown rows; with currentPage 3 it goes
     * after them.
     */
    public static final void setDiscoverData(KnowledgeClassroomActivity knowledgeClassroomActivity, ArrayList arrayList) {
        BaseQuickAdAdapter adapter = knowledgeClassroomActivity.discoverAdapter;
        if (adapter == null) {
            c.j0("mAdapter");
            throw null;
        }
        Lazy store = SpHelper.store;
        // isVip is read with FALSE as the default, so a missing stored key counts as not VIP. The
        // value is written to the adapter before setData hands over the list.
        adapter.isVip = (Boolean) SpHelper.get(Boolean.FALSE, "isVip");
        BaseQuickAdAdapter adapter1 = knowledgeClassroomActivity.discoverAdapter;
        if (adapter1 == null) {
            c.j0("mAdapter");
            throw null;
        }
        // Pages after the first are appended to the current list
        adapter1.setData(arrayList, knowledgeClassroomActivity.currentPage > 1);
    }

    /**
     * The pull-to-refresh spinner is finished first whenever it is running, so a refresh ends
     * whatever the state string says. The string then picks the load-more outcome, and any other
     * value only ends the refresh. A null string throws NullPointerException at the switch, as
     * Java does when switching on null.
     */
    public static final void updateLoadState(KnowledgeClassroomActivity knowledgeClassroomActivity, String state) {
        ActivityKnowledgeClassroomBinding activityKnowledgeClassroomBinding = knowledgeClassroomActivity.dataBinding;
        if (activityKnowledgeClassroomBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        if (activityKnowledgeClassroomBinding.refreshLayout.isRefreshing()) {
            ActivityKnowledgeClassroomBinding activityKnowledgeClassroomBinding1 = knowledgeClassroomActivity.dataBinding;
            if (activityKnowledgeClassroomBinding1 == null) {
                c.j0("mDataBinding");
                throw null;
            }
            activityKnowledgeClassroomBinding1.refreshLayout.finishRefresh();
        }
        switch (state) {
            case "loadMoreFail": {
                BaseQuickAdapter adapter = knowledgeClassroomActivity.discoverAdapter;
                if (adapter == null) {
                    c.j0("mAdapter");
                    throw null;
                }
                adapter.getLoadMoreModule().loadMoreFail();
                break;
            }
            case "loadMoreEnd": {
                BaseQuickAdapter adapter = knowledgeClassroomActivity.discoverAdapter;
                if (adapter == null) {
                    c.j0("mAdapter");
                    throw null;
                }
                // Passing false keeps the end-of-list footer visible rather than removing it.
                adapter.getLoadMoreModule().loadMoreEnd(false);
                break;
            }
            case "loadMoreComplete": {
                BaseQuickAdapter adapter = knowledgeClassroomActivity.discoverAdapter;
                if (adapter == null) {
                    c.j0("mAdapter");
                    throw null;
                }
                // Marks the current page as done so the module can call onLoadMore again when the
                // end of the list is reached.
                adapter.getLoadMoreModule().loadMoreComplete();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses currentPage as it stands. A caller that wants a fresh list sets it to 1 first, as
     * onRefresh does.
     */
    public final void loadData() {
        CoroutineUtils.launch(ViewModelKt.getViewModelScope((UserInfoViewModel) userInfoViewModel.getValue()), null, 0, new LoadDataCoroutine(this, null), 3);
    }

    @Override
    public final void onLoadMore() {
        // Leaves currentPage untouched, unlike onRefresh, so whether this call appends depends on
        // what currentPage already holds.
        loadData();
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        c.E(refreshLayout, "refreshLayout");
        // Resetting before loadData makes setDiscoverData replace the list rather than append to
        // it.
        this.currentPage = 1;
        loadData();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final View createContentView() {
        ActivityKnowledgeClassroomBinding inflate = ActivityKnowledgeClassroomBinding.inflate(getLayoutInflater());
        this.dataBinding = inflate;
        ConstraintLayout root = inflate.getRoot();
        c.D(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void initImmersionBar() {
        // The title bar is handed to ImmersionBar so it is offset below the status bar, and status
        // bar text is made dark. init() applies both settings, and the null check skips only the
        // titleBar call.
        ImmersionBar bar = ImmersionBar.with(this);
        ActivityKnowledgeClassroomBinding activityKnowledgeClassroomBinding = this.dataBinding;
        if (activityKnowledgeClassroomBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        RelativeLayout titleBar = activityKnowledgeClassroomBinding.titleBar;
        if (titleBar != null) {
            bar.titleBar(titleBar);
        }
        bar.statusBarDarkFont(true);
        bar.init();
    }

    @Override
    public final boolean showsBackButton() {
        return true;
    }

    @Override
    public final void addBackButton() {
        super.addBackButton();
        ActivityKnowledgeClassroomBinding activityKnowledgeClassroomBinding = this.dataBinding;
        if (activityKnowledgeClassroomBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        ImageView imageView = activityKnowledgeClassroomBinding.ivBack;
        c.D(imageView, "ivBack");
        ViewUtils.setOnClick(imageView, new ClassroomClickAction(this, 0));
        // This first adapter is set on the RecyclerView, and loadData starts before the field is
        // replaced by the next DiscoverAdapter. Only the second adapter gets the load-more wiring,
        // the layout manager, the scroll listener, the empty view and the item click listener.
        DiscoverAdapter adapter = this.discoverAdapter = new DiscoverAdapter(this);
        ActivityKnowledgeClassroomBinding activityKnowledgeClassroomBinding4 = this.dataBinding;
        if (activityKnowledgeClassroomBinding4 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        activityKnowledgeClassroomBinding4.recyclerView.setAdapter(adapter);
        loadData();
        ActivityKnowledgeClassroomBinding activityKnowledgeClassroomBinding5 = this.dataBinding;
        if (activityKnowledgeClassroomBinding5 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        activityKnowledgeClassroomBinding5.refreshLayout.setOnRefreshListener(this);
        DiscoverAdapter discoverAdapter = new DiscoverAdapter(this);
        this.discoverAdapter = discoverAdapter;
        // With this false, load-more does not fire while the loaded rows do not fill the screen,
        // so a short first page does not at once ask for another.
        discoverAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        BaseQuickAdapter discoverAdapter1 = this.discoverAdapter;
        if (discoverAdapter1 == null) {
            c.j0("mAdapter");
            throw null;
        }
        discoverAdapter1.getLoadMoreModule().setOnLoadMoreListener(this);
        BaseQuickAdAdapter discoverAdapter2 = this.discoverAdapter;
        if (discoverAdapter2 == null) {
            c.j0("mAdapter");
            throw null;
        }
        ActivityKnowledgeClassroomBinding activityKnowledgeClassroomBinding6 = this.dataBinding;
        if (activityKnowledgeClassroomBinding6 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        RecyclerView recyclerView = activityKnowledgeClassroomBinding6.recyclerView;
        if (recyclerView != null) {
            // This replaces the adapter set earlier, so from here on the list shows the second
            // DiscoverAdapter. The scroll listener is given both that adapter and the
            // RecyclerView.
            recyclerView.setAdapter(discoverAdapter2);
            recyclerView.setLayoutManager(new LinearLayoutManager(discoverAdapter2.context));
            recyclerView.addOnScrollListener(new FeedAdScrollListener(discoverAdapter2, recyclerView));
        }
        LayoutInflater from = LayoutInflater.from(this);
        ActivityKnowledgeClassroomBinding activityKnowledgeClassroomBinding7 = this.dataBinding;
        if (activityKnowledgeClassroomBinding7 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // The RecyclerView is passed as parent only so the view gets layout params; attachToRoot
        // false leaves adding the view to the adapter, which shows it while the list is empty.
        View inflate = from.inflate(R.layout.common_no_data, activityKnowledgeClassroomBinding7.recyclerView, false);
        c.D(inflate, "inflate(...)");
        BaseQuickAdapter discoverAdapter3 = this.discoverAdapter;
        if (discoverAdapter3 == null) {
            c.j0("mAdapter");
            throw null;
        }
        discoverAdapter3.setEmptyView(inflate);
        ActivityKnowledgeClassroomBinding activityKnowledgeClassroomBinding2 = this.dataBinding;
        if (activityKnowledgeClassroomBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView textView = activityKnowledgeClassroomBinding2.tvTab1;
        c.D(textView, "tvTab1");
        ViewUtils.setOnClick(textView, new ClassroomClickAction(this, 1));
        ActivityKnowledgeClassroomBinding activityKnowledgeClassroomBinding3 = this.dataBinding;
        if (activityKnowledgeClassroomBinding3 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView textView2 = activityKnowledgeClassroomBinding3.tvTab2;
        c.D(textView2, "tvTab2");
        ViewUtils.setOnClick(textView2, new ClassroomClickAction(this, 2));
        BaseQuickAdapter discoverAdapter4 = this.discoverAdapter;
        if (discoverAdapter4 == null) {
            c.j0("mAdapter");
            throw null;
        }
        discoverAdapter4.setOnItemClickListener(new ListItemClickListener(this, 13));
    }
}
