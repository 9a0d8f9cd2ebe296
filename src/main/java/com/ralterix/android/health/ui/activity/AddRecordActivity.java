/*
 * Wires the add-record form: one save handler that gets the whole binding, four navigation links,
 * two icons that open level dialogs, and two two-way toggles. afterMealType and diabetesType hold
 * -1 until the user taps an option in the matching pair, then 0 or 1. The status lists for the
 * dialogs are loaded on each tap and passed straight in, so the dialog opens only after the load
 * returns. The view model and status store are Koin lazies, resolved on first use.
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityAddRecordBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import app.coroutine.AddRecordNavigationClickListener;
import app.coroutine.LoadBloodPressureStatusAltCoroutineKt;
import app.coroutine.LoadBloodPressureStatusCoroutineKt;
import app.dialog.ClickActionHandler;
import app.store.BloodPressureStatusStore;
import app.util.time.DialogHelper;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** 添加记录: systolic, diastolic, sugar, pulse, after-meal and diabetes flags in one form. */
public final class AddRecordActivity extends BaseActivity {

    public ActivityAddRecordBinding mDataBinding;
    public final Lazy<BloodPressureSugarViewModel> viewModelLazy = KoinJavaComponent.inject(BloodPressureSugarViewModel.class);
    public final Lazy<BloodPressureStatusStore> bloodPressureStatusStore = KoinJavaComponent.inject(BloodPressureStatusStore.class);
    /**
     * -1 means no choice yet; toggle sets 0 or 1.
     */
    public int afterMealType = -1;
    public int diabetesType = -1;

    public final BloodPressureSugarViewModel getBloodPressureSugarViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public View createContentView() {
        mDataBinding = ActivityAddRecordBinding.inflate(getLayoutInflater());
        return mDataBinding.getRoot();
    }

    @Override
    public void initListeners() {
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "添加记录");
        View root = mDataBinding.getRoot();
        // Code 4 plus the binding, so the handler can read every field of the form.
        ClickActionHandler save = new ClickActionHandler(4, this, mDataBinding);
        root.findViewById(R.id.tv_record_save).setOnClickListener(save::invoke);
        // Each view's array index is passed to the listener, so order matters: standard 0, bp 1,
        // bp2 2, bs 3.
        int[] nav = {R.id.tv_record_standard, R.id.tv_record_bp, R.id.tv_record_bp2, R.id.tv_record_bs};
        for (int i = 0; i < nav.length; i++) {
            root.findViewById(nav[i]).setOnClickListener(new AddRecordNavigationClickListener(this, i)::invoke);
        }
        // The list is loaded on the main thread inside the click, and the raw result is cast to
        // List for the dialog.
        root.findViewById(R.id.iv_record_bp_level).setOnClickListener(v -> DialogHelper.showBloodPressureDialog(this,
                (List) util.CoroutineUtils.runBlocking((s, c) -> LoadBloodPressureStatusCoroutineKt.loadBloodPressureStatus(this, c))));
        // The blood sugar dialog is filled from loadBloodPressureStatusAlt.
        root.findViewById(R.id.iv_record_bs_level).setOnClickListener(v -> DialogHelper.showBloodSugarDialog(this,
                (List) util.CoroutineUtils.runBlocking((s, c) -> LoadBloodPressureStatusAltCoroutineKt.loadBloodPressureStatusAlt(this, c))));
        // Before-meal is the 0 option and after-meal the 1 option; not-diabetic is 0 and diabetic
        // is 1.
        toggle(R.id.tv_record_before_meal, R.id.tv_record_after_meal, true);
        toggle(R.id.tv_record_not_diabetes, R.id.tv_record_diabetes, false);
    }

    /**
     * Both views share one listener, and the choice comes from which view was clicked. For
     * example, tapping the after-meal view sets afterMealType to 1, turns it blue and turns
     * before-meal grey. The meal flag picks which field is written.
     */
    private void toggle(int noId, int yesId, boolean meal) {
        TextView no = findViewById(noId);
        TextView yes = findViewById(yesId);
        View.OnClickListener listener = v -> {
            // An identity check: the yes view gives 1, any other view gives 0.
            int value = v == yes ? 1 : 0;
            if (meal) afterMealType = value; else diabetesType = value;
            // The chosen option is coloured #199FF9 and the other grey, so exactly one of the pair
            // is highlighted.
            no.setTextColor(value == 0 ? Color.parseColor("#199FF9") : Color.GRAY);
            yes.setTextColor(value == 1 ? Color.parseColor("#199FF9") : Color.GRAY);
        };
        no.setOnClickListener(listener);
        yes.setOnClickListener(listener);
    }
}
