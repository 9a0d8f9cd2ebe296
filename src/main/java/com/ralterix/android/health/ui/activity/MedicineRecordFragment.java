/*
 * Shows a paged list of medicine records in a RecyclerView, with pull-to-refresh and load-more.
 * initView registers the fragment on EventBus, builds the adapter and its empty view, and hooks up
 * the listeners, using the binding that onCreateView created. Every reload goes through loadData,
 * which sends the current page and pageSize to a coroutine in the MedicineViewModel's scope. The
 * static showRecords and stopRefreshing take the fragment as an argument and act on its adapter
 * and refresh layout. A page value of 1 means the next result replaces the list, and both
 * onRefresh and MedicineRefreshEvent reset it to 1.
 */
package com.ralterix.android.health.ui.activity;

import com.ralterix.android.health.event.MedicineRefreshEvent;

import app.coroutine.KoinViewModelFactory;
import app.coroutine.LoadRecordsSuspend;
import app.coroutine.MedicineRecordCallback;
import app.coroutine.WheelConfirmCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.bumptech.glide.c;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.BaseListAdAdapter;
import com.ralterix.android.health.adapter.MedicineRecordAdAdapter;
import com.ralterix.android.health.databinding.FragmentMedicineRecordBinding;
import com.ralterix.android.health.databinding.ItemEmptyBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.MedicineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.ralterix.android.health.listener.LoadMoreListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import clicks.ChildClickIds;

import util.CoroutineUtils;
import util.ViewUtils;

/**
 * Two listeners feed this class: the SmartRefreshLayout calls onRefresh, and the adapter's
 * load-more module calls onLoadMore and onLoadMoreRetry. All of them end in loadData.
 */
public final class MedicineRecordFragment extends BaseFragment implements OnRefreshListener, LoadMoreListener {
    /**
     * Sent as the "pageSize" request parameter, so each request asks for up to 10 records.
     */
    public final int pageSize = 10;
    /**
     * Assigned in initView. Each reader checks it for null, and the null branch ends in a throw.
     */
    public MedicineRecordAdAdapter mAdapter;

    /**
     * Read only in loadData, through getValue() with a cast to MedicineViewModel. SYNCHRONIZED
     * mode lets the first getValue() initialize it once, even if several threads call it.
     */
    public final Lazy viewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 9));
    /**
     * The first-page marker that showRecords tests: 1 replaces the adapter data, and any other
     * value appends to it.
     */
    public int page = 1;

    /* binding */
    public FragmentMedicineRecordBinding mDataBinding;
    /**
     * Inflated in initView with no parent. Its root becomes the adapter's emptyView.
     */
    public ItemEmptyBinding emptyViewBinding;

    public static final int DEFAULT_INDEX = 0;

    public MedicineRecordFragment() {
    }

    // Replaces the list for the first page, appends for later pages
    public static final void showRecords(MedicineRecordFragment fragment, ArrayList list) {
        // Needs initView to have set mAdapter. Page 1 passes false as the third setData argument,
        // and later pages pass true.
        if (fragment.page == 1) {
            MedicineRecordAdAdapter adapter = fragment.mAdapter;
            if (adapter == null) {
                c.j0("mAdapter");
                throw null;
            }
            BaseListAdAdapter.setData(adapter, list, false, 6);
        } else {
            MedicineRecordAdAdapter adapter = fragment.mAdapter;
            if (adapter == null) {
                c.j0("mAdapter");
                throw null;
            }
            BaseListAdAdapter.setData(adapter, list, true, 4);
        }
    }

    /**
     * Ends the refresh animation only if one is running. A load started by load-more or by the
     * event leaves the layout alone.
     */
    public static final void stopRefreshing(MedicineRecordFragment fragment) {
        FragmentMedicineRecordBinding dataBinding = fragment.mDataBinding;
        if (dataBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        if (dataBinding.refreshLayout.isRefreshing()) {
            FragmentMedicineRecordBinding dataBinding1 = fragment.mDataBinding;
            if (dataBinding1 == null) {
                c.j0("mDataBinding");
                throw null;
            }
            dataBinding1.refreshLayout.finishRefresh();
        }
    }

    /**
     * Builds the binding by hand. The first required view that is missing makes this throw, with
     * that view's resource name in the message.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_medicine_record, container, false);
        // i always holds the ID currently being looked up, so the exception after the lookups
        // names the view that was not found.
        int i = 2131296402;
        ShapeLinearLayout btnAddMedicineRecord = (ShapeLinearLayout) ViewBindings.findChildViewById(inflate, 2131296402);
        if (btnAddMedicineRecord != null) {
            i = 2131296802;
            // The image view must be present, but it is not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(inflate, 2131296802) != null) {
                i = 2131298073;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131298073);
                if (recyclerView != null) {
                    i = 2131298206;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(inflate, 2131298206);
                    if (refreshLayout != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        mDataBinding = new FragmentMedicineRecordBinding(root, btnAddMedicineRecord, recyclerView,
                                refreshLayout);
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the fragment stops receiving
        // MedicineRefreshEvent once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Resetting page to 1 first makes the reloaded result replace the
     * list rather than append to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMedicineEvent(MedicineRefreshEvent event) {
        page = 1;
        loadData();
    }

    /**
     * Reads mDataBinding from onCreateView. If it is still null, the first null branch throws
     * before any listener is set.
     */
    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so a repeated initView skips the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        FragmentActivity fragmentActivity = requireActivity();
        c.D(fragmentActivity, "requireActivity(...)");
        // The same callback class is built here with 0 for the adapter and with 1 for the add
        // button.
        MedicineRecordCallback medicineRecordCallback = new MedicineRecordCallback(this, 0);
        mAdapter = new MedicineRecordAdAdapter(fragmentActivity, medicineRecordCallback);

        FragmentMedicineRecordBinding dataBinding = mDataBinding;
        if (dataBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        Context mContext = requireContext();
        // Orientation 1 is vertical, and false keeps the normal item order.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext, 1, false);
        dataBinding.recyclerView.setLayoutManager(layoutManager);
        FragmentMedicineRecordBinding dataBinding1 = mDataBinding;
        if (dataBinding1 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        MedicineRecordAdAdapter medicineRecordAdAdapter = mAdapter;
        if (medicineRecordAdAdapter == null) {
            c.j0("mAdapter");
            throw null;
        }
        dataBinding1.recyclerView.setAdapter(medicineRecordAdAdapter);
        emptyViewBinding = ItemEmptyBinding.inflate(LayoutInflater.from(requireContext()));
        MedicineRecordAdAdapter medicineRecordAdAdapter1 = mAdapter;
        if (medicineRecordAdAdapter1 == null) {
            c.j0("mAdapter");
            throw null;
        }
        FragmentMedicineRecordBinding dataBinding2 = mDataBinding;
        if (dataBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        medicineRecordAdAdapter1.bindRecyclerView(dataBinding2.recyclerView);
        MedicineRecordAdAdapter medicineRecordAdAdapter2 = mAdapter;
        if (medicineRecordAdAdapter2 == null) {
            c.j0("mAdapter");
            throw null;
        }
        ItemEmptyBinding itemEmptyBinding = emptyViewBinding;
        if (itemEmptyBinding == null) {
            c.j0("emptyView");
            throw null;
        }
        LinearLayout root = itemEmptyBinding.rootView;
        c.D(root, "getRoot(...)");
        // The adapter holds this root view to show when it has no records.
        medicineRecordAdAdapter2.emptyView = root;
        FragmentMedicineRecordBinding dataBinding3 = mDataBinding;
        if (dataBinding3 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        SmartRefreshLayout smartRefreshLayout = dataBinding3.refreshLayout;
        // A pull gesture on this layout calls onRefresh below.
        smartRefreshLayout.setOnRefreshListener(this);
        ShapeLinearLayout btnAddMedicineRecord = dataBinding3.btnAddMedicineRecord;
        c.D(btnAddMedicineRecord, "btnAddMedicineRecord");
        ViewUtils.setOnClick(btnAddMedicineRecord, new MedicineRecordCallback(this, 1));
        MedicineRecordAdAdapter medicineRecordAdAdapter3 = mAdapter;
        if (medicineRecordAdAdapter3 == null) {
            c.j0("mAdapter");
            throw null;
        }
        // Only views with the ibEdit ID inside an item report clicks to childClickListener.
        int[] iArr = {R.id.ibEdit};
        medicineRecordAdAdapter3.childClickIds = new ChildClickIds(iArr);
        MedicineRecordAdAdapter medicineRecordAdAdapter4 = mAdapter;
        if (medicineRecordAdAdapter4 != null) {
            medicineRecordAdAdapter4.childClickListener = new WheelConfirmCallback(this, 1);
            // The load-more module calls onLoadMore, onLoadMoreRetry and onLoadMoreCompleted on
            // this fragment.
            medicineRecordAdAdapter4.getLoadMoreModule().setOnLoadMoreListener(this);
        } else {
            c.j0("mAdapter");
            throw null;
        }
    }

    /**
     * Goes back to the first page so that showRecords replaces the list.
     */
    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout smartRefreshLayout) {
        c.E(smartRefreshLayout, "refreshLayout");
        page = 1;
        loadData();
    }

    /**
     * Loads with whatever page value is current; nothing here changes it.
     */
    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * A retry sends the same page and pageSize as the failed request.
     */
    @Override
    public void onLoadMoreRetry() {
        loadData();
    }

    /**
     * Nothing needs to happen when loading more finishes.
     */
    @Override
    public void onLoadMoreCompleted() {
    }

    public void loadData() {
        // All values are strings. For example, after a refresh the map is page "1" and pageSize
        // "10".
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        MedicineViewModel viewModel = (MedicineViewModel) this.viewModel.getValue();
        // The coroutine runs in viewModelScope, which is cancelled when the MedicineViewModel is
        // cleared, not when the fragment view goes away. LoadRecordsSuspend gets the fragment and
        // the params map.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new LoadRecordsSuspend(this, params, null), 3);
    }

}
