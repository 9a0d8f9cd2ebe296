/*
 * Paged list of blood sugar records that can be filtered by status, time range and meal flag, and
 * exported. loadRecords turns the filter fields into a query map and launches
 * loadMoreBloodSugarRecords in the view model's scope on the main dispatcher. That call reports
 * back through addRecords and updateLoadMoreState. Pull-to-refresh and the status popup restart at
 * page 1, while load-more requests pageNumber. onResume loads the first page and the status list
 * on first visit or when the DataExportNeedRefreshSugar preference is set, and clears that flag.
 */
package com.ralterix.android.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.ralterix.android.health.adapter.BloodSugarRecordAdAdapter;
import com.ralterix.android.health.databinding.FragmentBloodRecordBinding;
import com.ralterix.android.health.dialog.BaseFilterDialog;
import com.ralterix.android.health.dialog.FileExportDialog;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;
import com.ralterix.android.repository.network.api.model.BloodSugarBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.BloodSugarFilterPopup;
import app.dialog.BloodSugarStatusPopup;
import app.health.prirarix.BloodSugarExportAction;
import app.health.prirarix.BloodSugarRecordClickListener;
import app.health.prirarix.KoinViewModelProvider;
import app.health.prirarix.LoadBloodStatusRecordsKt;
import app.health.prirarix.LoadMoreBloodSugarRecordsKt;
import app.store.BloodPressureStatusStore2;
import app.util.time.DateFormatUtil;
import com.ralterix.android.repository.datastore.AppDataSourceImpl;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.koin.core.context.GlobalContext;

/** 血糖记录 tab of the data-export page: paged list, status / range / kind filter, export. */
public final class BloodSugarRecordFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    public FragmentBloodRecordBinding dataBinding;
    public BloodSugarRecordAdAdapter mAdapter;
    /**
     * Provided lazily through KoinViewModelProvider with code 7, and cast to BloodSugarViewModel
     * wherever a load is launched.
     */
    public final Lazy<Object> viewModel = LazyKt.lazy(new KoinViewModelProvider(this, 7));
    /**
     * The filter popup is built once, on the first tap, by BloodSugarExportAction with code 1.
     */
    public final Lazy<BloodSugarFilterPopup> filterDialog = LazyKt.lazy(() -> (BloodSugarFilterPopup) new BloodSugarExportAction(this, 1).invoke());
    /**
     * The status popup is anchored to the filter button. Its callback keeps only the beans whose
     * value is among the chosen strings and then reloads from page 1.
     */
    public final Lazy<BloodSugarStatusPopup> statusOptions = LazyKt.lazy(() -> new BloodSugarStatusPopup(dataBinding.btnFilter, values -> {
        ArrayList<Object> chosen = new ArrayList<>();
        // Matching compares String.valueOf(getValue()) with the popup's strings, so a value of 2
        // matches "2".
        for (Object bean : this.statusList) if (values.contains(String.valueOf(((BloodStatusBean) bean).getValue()))) chosen.add(bean);
        statusList = chosen;
        page = 1;
        loadRecords();
        return Unit.INSTANCE;
    }));
    /**
     * Resolved eagerly from the global Koin context when the fragment is constructed, so Koin must
     * already be started.
     */
    public final Object userDataStore = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(BloodPressureStatusStore2.class), null, null);
    public final Object appDataSource = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(AppDataSourceImpl.class), null, null);
    /**
     * A raw list of BloodStatusBean; while it is empty, no status filter is sent.
     */
    public List statusList = new ArrayList();
    /**
     * -1 means no time range. In loadRecords, 0 maps to 7 days, 1 to 30 days and any higher index
     * to 90 days.
     */
    public int selectedIndex = -1;
    /**
     * -1 leaves isAfterMeal out of the query; any other value is sent as its number in string
     * form.
     */
    public int selectedType = -1;
    /**
     * page is the page to request. pageNumber copies it when a query is built, and addRecords
     * reads pageNumber to decide between appending and replacing.
     */
    public int page = 1;
    public int pageNumber = 1;
    public final int pageSize = 10;
    public View anchorLayout;
    public boolean hasLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = FragmentBloodRecordBinding.inflate(inflater, container);
        return dataBinding.root;
    }

    @Override
    public void initViews() {
        anchorLayout = dataBinding.btnFilter;
        mAdapter = new BloodSugarRecordAdAdapter(requireActivity());
        dataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(requireContext()));
        dataBinding.rvRecord.setAdapter(mAdapter);
        // Orientation 0 is horizontal, so the filter chips scroll sideways.
        dataBinding.rvFilter.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        updateFilterText();
    }

    @Override
    public void initListeners() {
        dataBinding.refreshLayout.setOnRefreshListener(this);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        dataBinding.btnFilter.setOnClickListener(v -> filterDialog.getValue().show());
        dataBinding.viewMask.setOnClickListener(v -> new BloodSugarRecordClickListener(this, 0).invoke(v));
        dataBinding.ivFileExport.setOnClickListener(v -> new BloodSugarRecordClickListener(this, 1).invoke(v));
    }

    /** Builds the query from the chosen filters; page 1 starts over. */
    public final void loadRecords() {
        // Records which page this request is for, for addRecords to read later.
        pageNumber = page;
        HashMap<String, Object> params = new HashMap<>();
        if (selectedIndex >= 0) {
            // selectedIndex 1 asks DateFormatUtil for a 30-day range; any index above 1 gives 90
            // days.
            Pair<String, String> range = DateFormatUtil.getDateRange(selectedIndex == 0 ? 7L : selectedIndex == 1 ? 30L : 90L);
            params.put("beginDate", range.getFirst());
            params.put("endDate", range.getSecond());
        }
        if (!statusList.isEmpty()) {
            ArrayList<String> values = new ArrayList<>();
            for (Object bean : statusList) values.add(String.valueOf(((BloodStatusBean) bean).getValue()));
            // Sent as the list's toString, so values 1 and 3 become "[1, 3]".
            params.put("status", values.toString());
        }
        if (selectedType >= 0) params.put("isAfterMeal", String.valueOf(selectedType));
        // Paging values go out as strings, with the fixed page size of 10.
        params.put("page", String.valueOf(pageNumber));
        params.put("pageSize", String.valueOf(pageSize));
        // Runs on the main dispatcher inside the view model's scope, so results reach the views on
        // the UI thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) viewModel.getValue()), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, cont) -> LoadMoreBloodSugarRecordsKt.loadMoreBloodSugarRecords(this, params, cont));
    }

    public final void updateFilterText() {
        // Math.min caps the index at 2, so any index above 2 still shows the third range label;
        // with no range the button reads 筛选.
        String text = selectedIndex >= 0 ? BaseFilterDialog.Companion.getTIME_RANGES().get(Math.min(selectedIndex, 2)) : "筛选";
        dataBinding.btnFilter.setText(text);
    }

    public final void addRecords(List<BloodSugarBean> records) {
        // The VIP flag is read again on every page, and a null isVip counts as false.
        mAdapter.isVip = Boolean.TRUE.equals(((com.ralterix.android.repository.datastore.UserDataStoreImpl) userDataStore).isVip());
        // A pageNumber above 1 appends to the list; page 1 replaces it.
        mAdapter.setRecords(records, pageNumber > 1);
        // The empty placeholder follows the adapter's data after the change, so an empty first
        // page shows it.
        dataBinding.llEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void updateLoadMoreState(String state) {
        // Any result first ends a running pull-to-refresh.
        if (dataBinding.refreshLayout.isRefreshing()) dataBinding.refreshLayout.finishRefresh();
        switch (state) {
            // A state string other than these three only stops the refresh.
            case "loadMoreComplete": mAdapter.getLoadMoreModule().loadMoreComplete(); break;
            case "loadMoreEnd": mAdapter.getLoadMoreModule().loadMoreEnd(false); break;
            case "loadMoreFail": mAdapter.getLoadMoreModule().loadMoreFail(); break;
            default: break;
        }
    }

    /** Opens the export dialog for the current filters. */
    public static final void exportRecords(BloodSugarRecordFragment fragment) {
        // Status values are passed both as strings and as a new ArrayList copy of the beans, so
        // the dialog does not hold statusList itself.
        ArrayList<String> values = new ArrayList<>();
        for (Object bean : fragment.statusList) values.add(String.valueOf(((BloodStatusBean) bean).getValue()));
        new FileExportDialog(fragment.requireActivity(), 1, fragment.selectedIndex, values, fragment.selectedType,
                new ArrayList<BloodStatusBean>(fragment.statusList)).show();
    }

    @Override
    public boolean isLoadable() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads false when the preference has never been written.
        boolean refresh = (Boolean) prefs.SpHelper.get(Boolean.FALSE, "DataExportNeedRefreshSugar");
        if (!hasLoaded || refresh) {
            // Cleared before loading, so each time the flag is set it causes one reload.
            prefs.SpHelper.put(Boolean.FALSE, "DataExportNeedRefreshSugar");
            hasLoaded = true;
            page = 1;
            // Both the first page of records and the status list are reloaded.
            loadRecords();
            BuildersKt.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) viewModel.getValue()), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, cont) -> LoadBloodStatusRecordsKt.loadBloodStatusRecords(this, cont));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always starts over at page 1 with the current filters.
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        // Requests the page held in pageNumber; onLoadMore does not add one to it.
        page = pageNumber;
        loadRecords();
    }
}
