/*
 * Blood-oxygen entry screen. initData loads the oxygen level rows from the status store, takes the
 * normal range from the row coded normal, and builds a horizontal ruler from 70 to 100. Picks on
 * the ruler go to a ZhouSelectionListener, and updateStatus shows the value and its level using
 * the same rows. The two buttons share AddBloodOxygenClickListener with codes 0 for the level
 * button and 1 for submit. getRecordId supplies the picked value, and submissionStatusLiveData
 * closes the screen.
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralterix.android.health.databinding.ActivityAddBloodOxygenRecordBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel;
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;

import app.coroutine.AddBloodOxygenClickListener;
import app.coroutine.ZhouSelectionListener;
import app.store.BloodPressureStatusStore;
import com.ralterix.android.health.views.gallery.IndexZhouTextAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import picker.ZhouItem;

/** 添加血氧: SpO2 picked on a ruler, its level shown as it changes, then submitted. */
public final class AddBloodOxygenRecordActivity extends BaseActivity {

    public ActivityAddBloodOxygenRecordBinding mDataBinding;
    public IndexZhouTextAdapter zhouTextAdapter;
    /**
     * Starting SpO2; it must lie within the ruler's 70 to 100 so initData can select and scroll to
     * it.
     */
    public int currentValue = 98;
    /**
     * These four hold the default normal band of 95 to 100. initData replaces them with the normal
     * row's rate bounds when those exist, and lowLimit and highLimit always mirror normalMin and
     * normalMax.
     */
    public int lowLimit = 95;
    public int normalMin = 95;
    public int normalMax = 100;
    public int highLimit = 100;
    public final Lazy<BloodPressureStatusStore> statusStore = KoinJavaComponent.inject(BloodPressureStatusStore.class);
    public final Lazy<BloodOxygenViewModel> viewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(BloodOxygenViewModel.class));
    /**
     * Starts empty so updateStatus can loop over it even before initData fills it.
     */
    private List<BloodStatusBean> statusRows = new ArrayList<>();

    public final Lazy<BloodPressureStatusStore> getStatusStore() {
        return statusStore;
    }

    public final Lazy<BloodOxygenViewModel> getVModel() {
        return viewModel;
    }

    /** The value submitted: the SpO2 picked. */
    public final int getRecordId() {
        return currentValue;
    }

    /** Runs when the success tip ends: the screen closes. */
    public final void submissionStatusLiveData() {
        finish();
    }

    @Override
    public View createContentView() {
        mDataBinding = ActivityAddBloodOxygenRecordBinding.inflate(getLayoutInflater());
        return mDataBinding.getRoot();
    }

    @Override
    public void initListeners() {
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "添加血氧");
        // One listener class for both buttons; code 0 serves the level button and 1 the submit
        // button.
        AddBloodOxygenClickListener level = new AddBloodOxygenClickListener(this, 0);
        AddBloodOxygenClickListener submit = new AddBloodOxygenClickListener(this, 1);
        mDataBinding.ivLevel.setOnClickListener(level::invoke);
        mDataBinding.tvSubmit.setOnClickListener(submit::invoke);
    }

    @Override
    public void initData() {
        // The call returns the rows directly, so they are present before the band is read and the
        // ruler is built. The cast assumes the store bound in Koin is
        // BloodPressureSuagrStatusStoreImpl.
        statusRows = (List<BloodStatusBean>) util.CoroutineUtils.runBlocking(
                (scope, c) -> ((BloodPressureSuagrStatusStoreImpl) statusStore.getValue()).getBloodOxygenStatus(c));
        for (BloodStatusBean row : statusRows) {
            List<Integer> rate = row.getConf() == null ? null : row.getConf().getRate();
            // Only a row coded normal with exactly two rate values changes the band. For example,
            // rate [94, 100] sets normalMin and lowLimit to 94 and normalMax and highLimit to 100.
            // A null conf or any other size keeps the defaults, and if several rows qualify the
            // last one wins.
            if ("normal".equals(row.getCode()) && rate != null && rate.size() == 2) {
                normalMin = lowLimit = rate.get(0);
                normalMax = highLimit = rate.get(1);
            }
        }
        List<ZhouItem> items = new ArrayList<>();
        // 31 items, one per whole percent from 70 to 100, each labelled with its own number.
        for (int v = 70; v <= 100; v++) items.add(new ZhouItem(v, String.valueOf(v)));
        zhouTextAdapter = new IndexZhouTextAdapter(items, new ZhouSelectionListener(this, 0));
        mDataBinding.rvValue.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvValue.setAdapter(zhouTextAdapter);
        // Opens the ruler on currentValue: it selects the item and scrolls it into view.
        int index = zhouTextAdapter.indexOf(currentValue);
        zhouTextAdapter.select(index);
        mDataBinding.rvValue.scrollToPosition(index);
    }

    /** Shows the picked value and its level: 1 low, 2 normal, 3 high. */
    public static void updateStatus(AddBloodOxygenRecordActivity activity, int status) {
        // Any status other than 1 or 2 counts as high, so both 0 and 3 give the high code and
        // label.
        String code = status == 1 ? "low" : status == 2 ? "normal" : "high";
        String name = status == 1 ? "偏低" : status == 2 ? "正常" : "偏高";
        // Low and high share one colour; only normal has its own.
        int color = status == 2 ? Color.parseColor("#01C1C4") : Color.parseColor("#40A9FF");
        for (BloodStatusBean row : activity.statusRows) {
            // A matching row's desc replaces the built-in label, so the server's wording wins;
            // with no rows the built-in labels stay. The text always shows currentValue, for
            // example 97 appears as "97%", whatever status is passed.
            if (code.equals(row.getCode()) && row.getDesc() != null) name = row.getDesc();
        }
        activity.mDataBinding.tvValue.setText(activity.currentValue + "%");
        activity.mDataBinding.tvStatus.setText(name);
        activity.mDataBinding.tvStatus.setTextColor(color);
    }
}
