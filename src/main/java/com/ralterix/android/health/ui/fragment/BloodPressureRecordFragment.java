/*
 * Shows a paged, filterable list of blood-pressure records with pull-to-refresh, load-more and
 * export. onCreateView creates the binding, initViews builds the record and filter lists, and
 * initListeners attaches handlers; each step reads fields set by the one before it. Every load
 * goes through loadRecords, which turns the date range, selected statuses and page into request
 * parameters and launches the load in the view model's scope. updateAdapter and handleLoadState
 * are static helpers that apply a result list and a load-more outcome to the adapter. onResume
 * loads once per instance, and again only when a shared-preference flag asks for it.
 */
package com.ralterix.android.health.ui.fragment;

import com.ralterix.android.health.R;
import prefs.SpHelper;

import app.health.prirarix.AdapterFactory;
import records.FilterAdapterInitializer;
import app.health.prirarix.LazyInitializer;
import records.LoadRecordsBlock;
import records.ResumeLoadBlock;
import records.ViewClickHandler;

import app.dialog.ClickActionHandler;

import app.util.time.DateFormatUtil;

import com.ralterix.android.health.event.HomeExportEvent;

import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.health.adapter.BaseQuickAdAdapter;
import com.ralterix.android.health.adapter.BloodPressureRecordAdAdapter;
import com.ralterix.android.health.databinding.FragmentBloodRecordBinding;
import com.ralterix.android.health.dialog.FileExportDialog;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;



import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import util.CoroutineUtils;
import util.ViewUtils;

public final class BloodPressureRecordFragment extends BaseFragment implements OnRefreshListener, com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public static final int INITIAL_STATE;
    /**
     * Synchronized lazy value, built on the first getValue call in loadRecords or onResume.
     */
    public final kotlin.Lazy viewModel$delegate = com.bumptech.glide.c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 0));
    public FragmentBloodRecordBinding dataBinding;
    public BloodPressureRecordAdAdapter adapter;
    /**
     * Page sent with the next request. onRefresh and both load paths in onResume reset it to 1,
     * and loadRecords sends it without changing it.
     */
    public int page = 1;
    public final int pageSize = 10;
    public final ArrayList<BloodStatusBean> records = new ArrayList<>();
    public boolean hasLoaded;
    public final kotlin.Lazy statusStore = com.bumptech.glide.c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 1));
    /**
     * -1 means no date filter. loadRecords maps 0 to 7 days, 1 to 30 days and any other
     * non-negative value to 90 days.
     */
    public int rangeIndex = -1;
    /**
     * Status strings picked as filters. An empty list means no status parameter and an empty
     * export list.
     */
    public List<String> selectedStatuses = new ArrayList();
    /**
     * Fixed at -1 and only handed on to the export dialog.
     */
    public final int levelIndex = -1;
    public final kotlin.Lazy appDataSource = com.bumptech.glide.c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 2));
    public final Lazy filterAdapter = com.bumptech.glide.c.e0(AdapterFactory.pressureFilter);
    public final Lazy statusOptions = com.bumptech.glide.c.e0(new FilterAdapterInitializer(this, 0));
    public LinearLayout emptyLayout;
    public AppCompatImageView viewMask;

    /**
     * Pushes a result list into the record adapter, refreshing its VIP flag first so rows are
     * drawn with the current setting.
     */
    public static final void updateAdapter(BloodPressureRecordFragment fragment, ArrayList records) {
        BaseQuickAdAdapter baseQuickAdAdapter = fragment.adapter;
        if (baseQuickAdAdapter == null) {
            com.bumptech.glide.c.j0("mAdapter");
            throw null;
        }
        // Read from preferences on every update, defaulting to false when the key is absent.
        baseQuickAdAdapter.isVip = ((Boolean) SpHelper.get(Boolean.FALSE, "isVip")).booleanValue();
        BaseQuickAdAdapter mAdapter = fragment.adapter;
        if (mAdapter == null) {
            com.bumptech.glide.c.j0("mAdapter");
            throw null;
        }
        // The flag is false on page 1 and true for any later page, so the adapter can tell a first
        // page from a follow-up one.
        mAdapter.setRecords(records, fragment.page > 1);
    }

    /**
     * Builds the request map and starts the load; callers must set page first, as onRefresh and
     * onResume do.
     */
    public final void loadRecords() {
        HashMap hashMap = new HashMap();
        // With rangeIndex at -1, no beginDate or endDate is sent. For example, rangeIndex 1 gives
        // offset 30, and the pair from rangeDates(30) fills both keys.
        if (rangeIndex >= 0) {
            String obj;
            long offset;
            // 0: last 7 days, 1: last 30 days, otherwise last 90 days
            if (rangeIndex == 0) {
                offset = 7L;
            } else if (rangeIndex == 1) {
                offset = 30L;
            } else {
                offset = 90L;
            }
            kotlin.Pair range = DateFormatUtil.rangeDates(offset);
            obj = (String) range.getFirst();
            String obj2 = (String) range.getSecond();
            hashMap.put("beginDate", obj);
            hashMap.put("endDate", obj2);
        }
        // Uses the list's toString form, which for an ArrayList is bracketed and comma-separated,
        // e.g. "[1, 3]".
        if (!selectedStatuses.isEmpty()) {
            hashMap.put("status", selectedStatuses.toString());
        }
        // Page and page size go as strings, e.g. page "2" and pageSize "10".
        hashMap.put("page", String.valueOf(page));
        hashMap.put("pageSize", String.valueOf(pageSize));
        // Runs in the view model's scope, so the load is tied to the view model rather than to
        // this view.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) viewModel$delegate.getValue()), null, 0,
                new LoadRecordsBlock(this, hashMap, null), 3);
    }

    /**
     * Opens the export dialog with the current filters and a list of matching loaded records.
     */
    public static final void exportRecords(BloodPressureRecordFragment fragment) {
        ArrayList<BloodStatusBean> list = new ArrayList<>();
        // With no status selected, the list stays empty and only the filters reach the dialog.
        if (!fragment.selectedStatuses.isEmpty()) {
            ArrayList<BloodStatusBean> recordsExport = new ArrayList();
            for (Object next : fragment.records) {
                final BloodStatusBean bean;
                // Matches by the string form of each record's value. For example, selectedStatuses
                // ["2"] keeps a record whose value is 2.
                if (fragment.selectedStatuses.contains(String.valueOf((bean = ((BloodStatusBean) next)).getValue()))) {
                    recordsExport.add(bean);
                }
            }
            list.addAll(recordsExport);
        }
        FragmentActivity requireActivity = fragment.requireActivity();
        com.bumptech.glide.c.D(requireActivity, "requireActivity(...)");
        new FileExportDialog(requireActivity, 0, fragment.rangeIndex,
                fragment.selectedStatuses, fragment.levelIndex,
                list).show();
    }

    @Override
    public boolean isLoadable() {
        return true;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        com.bumptech.glide.c.E(layoutInflater, "inflater");
        final FragmentBloodRecordBinding mDataBinding2;
        mDataBinding2 = FragmentBloodRecordBinding.inflate(layoutInflater, viewGroup);
        dataBinding = mDataBinding2;
        return mDataBinding2.root;
    }

    /**
     * Needs dataBinding from onCreateView. It also creates the adapter that initListeners and the
     * static helpers read later.
     */
    @Override
    public void initViews() {
        FragmentBloodRecordBinding mDataBinding2;
        mDataBinding2 = dataBinding;
        if (mDataBinding2 == null) {
            com.bumptech.glide.c.j0("mDataBinding");
            throw null;
        }
        emptyLayout = mDataBinding2.llEmpty;
        viewMask = mDataBinding2.viewMask;
        AppCompatImageView maskView;
        maskView = viewMask;
        com.bumptech.glide.c.D(maskView, "viewMask");
        // Tapping the mask view runs ViewClickHandler with index 0.
        ViewUtils.setOnClick(maskView, new ViewClickHandler(this, 0));
        final FragmentActivity requireActivity;
        requireActivity = requireActivity();
        com.bumptech.glide.c.D(requireActivity, "requireActivity(...)");
        adapter = new BloodPressureRecordAdAdapter(requireActivity);
        RecyclerView bindingRecyclerView = mDataBinding2.rvRecord;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager((Context) requireContext());
        bindingRecyclerView.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter mAdapter;
        mAdapter = adapter;
        if (mAdapter == null) {
            com.bumptech.glide.c.j0("mAdapter");
            throw null;
        }
        mDataBinding2.rvRecord.setAdapter(mAdapter);
        // Inflated with attachToRoot false, so the adapter adds it to the list only when there are
        // no rows.
        View view = LayoutInflater.from((Context) this.requireContext()).inflate(R.layout.item_empty, mDataBinding2.rvRecord, false);
        com.bumptech.glide.c.D(view, "inflate(...)");
        BaseQuickAdapter mAdapter2;
        mAdapter2 = adapter;
        if (mAdapter2 == null) {
            com.bumptech.glide.c.j0("mAdapter");
            throw null;
        }
        mAdapter2.setEmptyView(view);
        RecyclerView recyclerView;
        recyclerView = mDataBinding2.rvFilter;
        RecyclerView.LayoutManager linearLayoutManager2;
        // Orientation 0 is horizontal, so filter chips scroll sideways.
        linearLayoutManager2 = new LinearLayoutManager((Context) requireContext(), 0, false);
        recyclerView.setLayoutManager(linearLayoutManager2);
        recyclerView.setAdapter((BloodPressureRecordFilterAdapter) filterAdapter.getValue());
        // The result is discarded; requireContext throws if the fragment is no longer attached,
        // before the initializer runs.
        com.bumptech.glide.c.D(requireContext(), "requireContext(...)");
        new FilterAdapterInitializer(this, 1).invoke();
    }

    /**
     * Must run after initViews, because it reads the adapter created there.
     */
    @Override
    public void initListeners() {
        FragmentBloodRecordBinding binding;
        FragmentBloodRecordBinding mDataBinding2;
        FragmentBloodRecordBinding binding2;
        binding = dataBinding;
        if (binding == null) {
            com.bumptech.glide.c.j0("mDataBinding");
            throw null;
        }
        binding.refreshLayout.setOnRefreshListener(this);
        BaseQuickAdapter mAdapter2;
        mAdapter2 = adapter;
        if (mAdapter2 == null) {
            com.bumptech.glide.c.j0("mAdapter");
            throw null;
        }
        // Scrolling to the end calls onLoadMore, which reloads with the current page value.
        mAdapter2.getLoadMoreModule().setOnLoadMoreListener(this);
        mDataBinding2 = dataBinding;
        if (mDataBinding2 == null) {
            com.bumptech.glide.c.j0("mDataBinding");
            throw null;
        }
        TextView bindingTextView = mDataBinding2.btnFilter;
        com.bumptech.glide.c.D(bindingTextView, "btnFilter");
        // The filter button's handler gets both this fragment and the binding.
        ViewUtils.setOnClick(bindingTextView, new ClickActionHandler(12, this, mDataBinding2));
        binding2 = dataBinding;
        if (binding2 == null) {
            com.bumptech.glide.c.j0("mDataBinding");
            throw null;
        }
        ImageView bindingImageView = binding2.ivFileExport;
        com.bumptech.glide.c.D(bindingImageView, "ivFileExport");
        // The export icon's handler is also reached from onHomeExportEvent through performClick.
        ViewUtils.setOnClick(bindingImageView, new ViewClickHandler(this, 3));
    }

    /**
     * Always stops a running pull-to-refresh first, then maps the state string to a load-more
     * call; any other string only stops the refresh.
     */
    public static final void handleLoadState(BloodPressureRecordFragment fragment, final String state) {
        FragmentBloodRecordBinding binding;
        binding = fragment.dataBinding;
        if (binding == null) {
            com.bumptech.glide.c.j0("mDataBinding");
            throw null;
        }
        if (binding.refreshLayout.isRefreshing()) {
            FragmentBloodRecordBinding refreshBinding = fragment.dataBinding;
            if (refreshBinding == null) {
                com.bumptech.glide.c.j0("mDataBinding");
                throw null;
            }
            refreshBinding.refreshLayout.finishRefresh();
        }
        // Switching on hashCode and then checking equals keeps a different string with the same
        // hash from matching.
        switch (state.hashCode()) {
            case -414147660:
                if (state.equals("loadMoreComplete")) {
                    BaseQuickAdapter mAdapter;
                    mAdapter = fragment.adapter;
                    if (mAdapter == null) {
                        com.bumptech.glide.c.j0("mAdapter");
                        throw null;
                    }
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
                break;
            case 727072128:
                if (state.equals("loadMoreEnd")) {
                    BaseQuickAdapter mAdapter2;
                    mAdapter2 = fragment.adapter;
                    if (mAdapter2 == null) {
                        com.bumptech.glide.c.j0("mAdapter");
                        throw null;
                    }
                    // false is passed to loadMoreEnd for the no-more-data case.
                    mAdapter2.getLoadMoreModule().loadMoreEnd(false);
                }
                break;
            case 1064417049:
                if (state.equals("loadMoreFail")) {
                    BaseQuickAdapter mAdapter3;
                    mAdapter3 = fragment.adapter;
                    if (mAdapter3 == null) {
                        com.bumptech.glide.c.j0("mAdapter");
                        throw null;
                    }
                    mAdapter3.getLoadMoreModule().loadMoreFail();
                }
                break;
        }
    }

    @Override
    public void onShowLoading() {
    }

    @Override
    public void onHideLoading() {
    }

    /**
     * Clearing the flag makes the next onResume of this instance do a full first load.
     */
    public void onDestroy() {
        super.onDestroy();
        hasLoaded = false;
    }

    /**
     * Runs on the main thread, so the click below touches views from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHomeExportEvent(final HomeExportEvent event) {
        com.bumptech.glide.c.E(event, "event");
        if (event.shouldExport) {
            FragmentBloodRecordBinding binding;
            binding = dataBinding;
            if (binding == null) {
                com.bumptech.glide.c.j0("mDataBinding");
                throw null;
            }
            // Reuses the export icon's click path, so both triggers open the same dialog. This
            // needs dataBinding to have been set in onCreateView.
            binding.ivFileExport.performClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load on first show; afterwards reload only when an export asked for a refresh
        if (!hasLoaded) {
            page = 1;
            loadRecords();
            CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) viewModel$delegate.getValue()), Dispatchers.getMain(), 0,
                    new ResumeLoadBlock(this, null), 2);
            hasLoaded = true;
            // The flag is cleared here as well, so a request raised before the first load does not
            // cause a second reload.
            SpHelper.put(Boolean.FALSE, "DataExportNeedRefreshPressure");
        } else {
            // Reads the flag with a default of false, so a missing key never triggers a reload.
            if (((Boolean) SpHelper.get(Boolean.FALSE, "DataExportNeedRefreshPressure")).booleanValue()) {
                // Cleared before loading, so the refresh happens once per request.
                SpHelper.put(Boolean.FALSE, "DataExportNeedRefreshPressure");
                page = 1;
                loadRecords();
                CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) viewModel$delegate.getValue()), Dispatchers.getMain(), 0,
                        new ResumeLoadBlock(this, null), 2);
            }
        }
    }

    /**
     * Pull-to-refresh always goes back to page 1 with the current filters.
     */
    @Override
    public final void onRefresh(final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        com.bumptech.glide.c.E(refreshLayout, "refreshLayout");
        page = 1;
        loadRecords();
    }

    /**
     * Requests with page unchanged, using the same filters as the last load.
     */
    @Override
    public final void onLoadMore() {
        loadRecords();
    }

    static {
        // Set once when the class loads.
        INITIAL_STATE = 0;
    }
}
