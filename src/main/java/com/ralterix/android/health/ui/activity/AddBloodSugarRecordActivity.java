/*
 * Blood-sugar entry screen. The value is kept in valueTenths as whole tenths of mmol/L, picked on
 * a ruler from 1.0 to 33.3, and formatted back by sugarValue. The measure time starts as the
 * current time in the time view. updateTabs and updateTypes highlight the meal-state and type
 * chips from selectedTab and selectedType. All buttons go through AddBloodSugarClickHandler, told
 * apart by code: 2 cancel, 10 time, 11 and 12 meal state, 13 and 14 type, 15 save, 16 and 17 the
 * level buttons.
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralterix.android.health.databinding.ActivityAddBloodSugarRecordBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;
import com.ralterix.android.health.views.gallery.IndexZhouTextAdapter;

import org.koin.java.KoinJavaComponent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.coroutine.AddBloodSugarClickHandler;
import app.store.BloodPressureStatusStore;
import kotlin.Lazy;
import picker.ZhouItem;

/** 添加血糖: measure time, meal state (before / after meal), type, value on a ruler (mmol/L), save. */
public final class AddBloodSugarRecordActivity extends BaseActivity {

    public ActivityAddBloodSugarRecordBinding mDataBinding;
    /**
     * Format of the measure time; Locale.ROOT keeps the text the same whatever the device locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    public final Lazy<BloodSugarViewModel> viewModelLazy = KoinJavaComponent.inject(BloodSugarViewModel.class);
    public final Lazy<BloodPressureStatusStore> statusStore = KoinJavaComponent.inject(BloodPressureStatusStore.class);
    public IndexZhouTextAdapter zhouTextAdapter;
    /**
     * 0 means before meal and 1 after meal; updateTabs marks the matching chip.
     */
    public int selectedTab;
    /**
     * 0 means the normal type and 1 diabetes; updateTypes marks the matching chip.
     */
    public int selectedType;
    /**
     * The value in tenths: 55 means 5.5 mmol/L, which lies within the ruler's 10 to 333 so
     * initData can select it.
     */
    public int valueTenths = 55;

    public static Object getStatusStore(AddBloodSugarRecordActivity activity) {
        return activity.statusStore.getValue();
    }

    @Override
    public View createContentView() {
        mDataBinding = ActivityAddBloodSugarRecordBinding.inflate(getLayoutInflater());
        return mDataBinding.getRoot();
    }

    @Override
    public void initListeners() {
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "添加血糖");
        mDataBinding.tvTime.setOnClickListener(new AddBloodSugarClickHandler(this, 10)::invoke);
        mDataBinding.tvBeforeMeal.setOnClickListener(new AddBloodSugarClickHandler(this, 11)::invoke);
        mDataBinding.tvAfterMeal.setOnClickListener(new AddBloodSugarClickHandler(this, 12)::invoke);
        mDataBinding.tvTypeNormal.setOnClickListener(new AddBloodSugarClickHandler(this, 13)::invoke);
        mDataBinding.tvTypeDiabetes.setOnClickListener(new AddBloodSugarClickHandler(this, 14)::invoke);
        mDataBinding.tvSave.setOnClickListener(new AddBloodSugarClickHandler(this, 15)::invoke);
        mDataBinding.ivMealLevel.setOnClickListener(new AddBloodSugarClickHandler(this, 16)::invoke);
        mDataBinding.tvCancel.setOnClickListener(new AddBloodSugarClickHandler(this, 2)::invoke);
        mDataBinding.ivLevel.setOnClickListener(new AddBloodSugarClickHandler(this, 17)::invoke);
    }

    @Override
    public void initData() {
        List<ZhouItem> items = new ArrayList<>();
        // 324 items from 10 to 333 tenths, labelled the same way as sugarValue, so 10 becomes 1.0
        // and 333 becomes 33.3.
        for (int v = 10; v <= 333; v++) items.add(new ZhouItem(v, (v / 10) + "." + (v % 10)));
        zhouTextAdapter = new IndexZhouTextAdapter(items, p -> {
            // The lambda reads the zhouTextAdapter field, which is assigned by the time a pick
            // arrives.
            valueTenths = zhouTextAdapter.items.get(p).value;
            mDataBinding.tvValue.setText(sugarValue());
        });
        mDataBinding.rvValue.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvValue.setAdapter(zhouTextAdapter);
        int index = zhouTextAdapter.indexOf(valueTenths);
        zhouTextAdapter.select(index);
        mDataBinding.rvValue.scrollToPosition(index);
        // Puts the current time in the view and marks the default chips, so the screen opens on
        // before meal and the normal type.
        updateDate(dateFormat);
        updateTabs(selectedTab);
        updateTypes(selectedType);
    }

    /** The picked value in mmol/L, one decimal. */
    public final String sugarValue() {
        // Integer division and remainder split the tenths: 55 gives 5 and 5, so "5.5", and 100
        // gives "10.0".
        return (valueTenths / 10) + "." + (valueTenths % 10);
    }

    /** The measure time shown ("yyyy-MM-dd HH:mm:ss"). */
    public final String measureTime() {
        // Returns whatever text the time view holds, in the format set by updateDate.
        return mDataBinding.tvTime.getText().toString();
    }

    /** Sets the measure time to now. */
    public final void updateDate(SimpleDateFormat format) {
        // Each call stamps the current time, replacing whatever time the view showed.
        mDataBinding.tvTime.setText(format.format(new Date()));
    }

    public final void updateTabs(int tab) {
        // Marks one chip for 0 or 1; any other value leaves both unmarked.
        mark(mDataBinding.tvBeforeMeal, tab == 0);
        mark(mDataBinding.tvAfterMeal, tab == 1);
    }

    public final void updateTypes(int type) {
        mark(mDataBinding.tvTypeNormal, type == 0);
        mark(mDataBinding.tvTypeDiabetes, type == 1);
    }

    private static void mark(TextView view, boolean on) {
        view.setSelected(on);
        // Selected chips get the highlight colour and unselected ones Color.GRAY.
        view.setTextColor(on ? Color.parseColor("#199FF9") : Color.GRAY);
    }
}
