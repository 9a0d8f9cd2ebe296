/*
 * Shows one of two level tables in a single RecyclerView, with two tabs that switch between them.
 * show does the whole switch: it loads the chosen list from the status store on the main thread,
 * attaches a new adapter of the matching type, and recolours the tabs. start sets the first tab
 * through the "sugar" extra; without it, blood pressure is shown.
 */
package com.ralterix.android.health.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralterix.android.health.adapter.BloodPressureTypeAdapter;
import com.ralterix.android.health.adapter.BloodSugarTypeAdapter;
import com.ralterix.android.health.databinding.ActivityBloodPressureSugarTypeBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import app.store.BloodPressureStatusStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** 血压血糖标准: the blood pressure and blood sugar level tables, one tab each. */
public final class BloodPressureSugarTypeActivity extends BaseActivity {

    public ActivityBloodPressureSugarTypeBinding mDataBinding;
    /**
     * The tab last shown, written only by show.
     */
    public boolean sugar;

    public static void start(Activity activity, boolean sugar) {
        activity.startActivity(new Intent(activity, BloodPressureSugarTypeActivity.class).putExtra("sugar", sugar));
    }

    @Override
    public View createContentView() {
        mDataBinding = ActivityBloodPressureSugarTypeBinding.inflate(getLayoutInflater());
        return mDataBinding.getRoot();
    }

    @Override
    public void initListeners() {
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "血压血糖标准");
        mDataBinding.tvPressure.setOnClickListener(v -> show(false));
        mDataBinding.tvSugar.setOnClickListener(v -> show(true));
    }

    @Override
    public void initData() {
        // The layout manager is set before the first show, which attaches an adapter.
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives false, so the pressure table shows first.
        show(getIntent().getBooleanExtra("sugar", false));
    }

    private void show(boolean sugar) {
        this.sugar = sugar;
        // Koin must supply BloodPressureSuagrStatusStoreImpl for this interface, or the cast
        // throws ClassCastException; the two getters are called on that type.
        BloodPressureSuagrStatusStoreImpl store = (BloodPressureSuagrStatusStoreImpl) KoinJavaComponent.get(BloodPressureStatusStore.class);
        // Blocks until the chosen list is loaded; the raw List goes to whichever adapter is built
        // next.
        List list = (List) util.CoroutineUtils.runBlocking(
                (s, c) -> sugar ? store.getBloodSugarStatus(c) : store.getBloodPressureStatus(c));
        if (sugar) {
            // A fresh adapter on every switch, so the previous list and its scroll position are
            // dropped.
            BloodSugarTypeAdapter adapter = new BloodSugarTypeAdapter();
            mDataBinding.recyclerView.setAdapter(adapter);
            adapter.setList(list);
        } else {
            BloodPressureTypeAdapter adapter = new BloodPressureTypeAdapter();
            mDataBinding.recyclerView.setAdapter(adapter);
            adapter.setList(list);
        }
        // The active tab is #199FF9 and the other grey.
        mDataBinding.tvPressure.setTextColor(sugar ? Color.GRAY : Color.parseColor("#199FF9"));
        mDataBinding.tvSugar.setTextColor(sugar ? Color.parseColor("#199FF9") : Color.GRAY);
    }
}
