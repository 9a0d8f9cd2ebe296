/*
 * Collects a medicine record from the form and saves it from a coroutine in the activity's
 * lifecycle scope. The top-bar save button and the photo, type and time views each get an
 * AddMedicineClickHandler, told apart only by the integer passed with the activity. setPictureUrl
 * is the hand-off point: it passes the image URL to saveRecord, which reads the current field
 * texts into a request map. The view model is built lazily on the first getMViewModel call.
 * dismissProgressDialog hides the loading dialog whenever one is showing.
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.AddMedicineClickHandler;
import app.coroutine.KoinViewModelFactory;
import app.coroutine.SaveMedicineCoroutine;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityAddMedicineRecordBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.MedicineViewModel;

import java.util.HashMap;

import dora.widget.DoraLoadingDialog;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Add a medicine: name, type, dose, time and an optional photo uploaded before the record is saved. */
public final class AddMedicineRecordActivity extends BaseActivity {
    public ActivityAddMedicineRecordBinding mDataBinding;
    /**
     * SYNCHRONIZED means the factory runs once, on the first getValue, even if several threads ask
     * at the same moment.
     */
    public final Lazy<MedicineViewModel> medicineViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> (MedicineViewModel) new KoinViewModelFactory(this, 9).invoke());
    public int typeIndex;
    public int hour;
    public int minute;
    public String imagePath;
    /**
     * Stays null until something assigns a dialog, so dismissProgressDialog checks for null before
     * isShowing.
     */
    public DoraLoadingDialog loadingDialog;

    public final Lazy<MedicineViewModel> getMedicineViewModel() {
        return medicineViewModel;
    }

    /**
     * Returns the Lazy holder itself, the same object as getMedicineViewModel, not the view model.
     */
    public final Lazy<MedicineViewModel> getValue() {
        return medicineViewModel;
    }

    /**
     * Forces the lazy, so the first call builds the view model.
     */
    public final MedicineViewModel getMViewModel() {
        return medicineViewModel.getValue();
    }

    public final String getPhotoPath() {
        return imagePath;
    }

    public final void dismissProgressDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * Receiving a URL is what triggers the save: the value goes straight to saveRecord.
     */
    public final void setPictureUrl(String url) {
        saveRecord(this, url);
    }

    /**
     * Field texts are read when this is called, not when the coroutine later runs. The keys name,
     * cate, weight, service_time and image are the request's field names.
     */
    public static final void saveRecord(AddMedicineRecordActivity activity, String imageUrl) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", activity.mDataBinding.medicineNameEdit.getText().toString());
        map.put("cate", activity.mDataBinding.medicineTypeText.getText().toString());
        map.put("weight", activity.mDataBinding.medicineDoseEdit.getText().toString());
        map.put("service_time", activity.mDataBinding.medicineTimeText.getText().toString());
        // A null URL, for example when no photo was picked, is sent as an empty image value, so
        // the map never holds null.
        map.put("image", imageUrl == null ? "" : imageUrl);
        SaveMedicineCoroutine save = new SaveMedicineCoroutine(activity, map);
        // lifecycleScope cancels this save if the activity is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> save.invoke((kotlin.coroutines.Continuation<? super Unit>) continuation));
    }

    @Override
    public View createContentView() {
        // mDataBinding stays null until this runs; saveRecord and initListeners dereference it.
        mDataBinding = ActivityAddMedicineRecordBinding.inflate(getLayoutInflater());
        return mDataBinding.getRoot();
    }

    @Override
    public boolean showsBackButton() {
        return true;
    }

    @Override
    public void addBackButton() {
        super.addBackButton();
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "添加用药");
        // The save button is added to the top bar with the id btnSaveMedicine and uses handler
        // code 1.
        Button save = binding.topBarLayout.addRightTextButton("保存", R.id.btnSaveMedicine);
        AddMedicineClickHandler saveHandler = new AddMedicineClickHandler(this, 1);
        save.setOnClickListener(saveHandler::invoke);
    }

    @Override
    public void initListeners() {
        // Codes 2, 3 and 4 go to the photo, type and time views; only the integer differs between
        // the handlers.
        AddMedicineClickHandler photo = new AddMedicineClickHandler(this, 2);
        AddMedicineClickHandler type = new AddMedicineClickHandler(this, 3);
        AddMedicineClickHandler time = new AddMedicineClickHandler(this, 4);
        mDataBinding.ivMedicine.setOnClickListener(photo::invoke);
        mDataBinding.medicineTypeText.setOnClickListener(type::invoke);
        mDataBinding.medicineTimeText.setOnClickListener(time::invoke);
    }
}
