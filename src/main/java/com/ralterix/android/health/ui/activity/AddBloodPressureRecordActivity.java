/*
 * Blood-pressure entry screen. Two horizontal rulers, systolic 60 to 250 and diastolic 40 to 150,
 * each start on a default and write each pick into systolicValue or diastolicValue and its text
 * view. All buttons go through BloodPressureRecordClickHandler, told apart by code: 0 save, 1
 * cancel, 8 and 9 the systolic and diastolic level buttons, and 10 the general level button.
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.health.databinding.ActivityAddBloodPressureRecordBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.views.gallery.IndexZhouTextAdapter;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

import app.coroutine.BloodPressureRecordClickHandler;
import app.store.BloodPressureStatusStore;
import kotlin.Lazy;
import picker.ZhouItem;

/** 添加血压: systolic and diastolic picked on two rulers, level tables, save. */
public final class AddBloodPressureRecordActivity extends BaseActivity {

    public ActivityAddBloodPressureRecordBinding mDataBinding;
    public final Lazy<BloodPressureViewModel> viewModel = KoinJavaComponent.inject(BloodPressureViewModel.class);
    /**
     * The same Lazy instance as viewModel, so both names resolve to one view model.
     */
    public final Lazy<BloodPressureViewModel> viewModelLazy = viewModel;
    public final Lazy<BloodPressureStatusStore> statusStoreLazy = KoinJavaComponent.inject(BloodPressureStatusStore.class);
    /**
     * Defaults of 120 over 80; each lies within its ruler's range, so pick can select it.
     */
    public int systolicValue = 120;
    public int diastolicValue = 80;

    @Override
    public View createContentView() {
        mDataBinding = ActivityAddBloodPressureRecordBinding.inflate(getLayoutInflater());
        return mDataBinding.getRoot();
    }

    @Override
    public void initListeners() {
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "添加血压");
        mDataBinding.tvCancel.setOnClickListener(new BloodPressureRecordClickHandler(this, 1)::invoke);
        mDataBinding.ivSbpLevel.setOnClickListener(new BloodPressureRecordClickHandler(this, 8)::invoke);
        mDataBinding.ivDbpLevel.setOnClickListener(new BloodPressureRecordClickHandler(this, 9)::invoke);
        mDataBinding.ivLevel.setOnClickListener(new BloodPressureRecordClickHandler(this, 10)::invoke);
        mDataBinding.tvSave.setOnClickListener(new BloodPressureRecordClickHandler(this, 0)::invoke);
    }

    @Override
    public void initData() {
        IndexZhouTextAdapter sbp = ruler(mDataBinding.rvSbp, 60, 250, p -> {
            // Reads the value from the adapter item at position p instead of computing it. For
            // example, p = 60 on the systolic ruler gives 120, because items start at 60.
            systolicValue = ((IndexZhouTextAdapter) mDataBinding.rvSbp.getAdapter()).items.get(p).value;
            mDataBinding.tvSbpValue.setText(String.valueOf(systolicValue));
        });
        IndexZhouTextAdapter dbp = ruler(mDataBinding.rvDbp, 40, 150, p -> {
            diastolicValue = ((IndexZhouTextAdapter) mDataBinding.rvDbp.getAdapter()).items.get(p).value;
            mDataBinding.tvDbpValue.setText(String.valueOf(diastolicValue));
        });
        // Runs after both rulers are built; the pick lambdas reach their adapters through the
        // RecyclerViews, which ruler has already set.
        pick(mDataBinding.rvSbp, sbp, systolicValue);
        pick(mDataBinding.rvDbp, dbp, diastolicValue);
    }

    private IndexZhouTextAdapter ruler(RecyclerView view, int from, int to, picker.SelectionListener listener) {
        List<ZhouItem> items = new ArrayList<>();
        // The range is inclusive at both ends: 60 to 250 gives 191 items and 40 to 150 gives 111.
        for (int v = from; v <= to; v++) items.add(new ZhouItem(v, String.valueOf(v)));
        IndexZhouTextAdapter adapter = new IndexZhouTextAdapter(items, listener);
        view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(adapter);
        return adapter;
    }

    private static void pick(RecyclerView view, IndexZhouTextAdapter adapter, int value) {
        // Selects the item holding value and scrolls the ruler to it, so the ruler opens on the
        // default.
        int index = adapter.indexOf(value);
        adapter.select(index);
        view.scrollToPosition(index);
    }
}
