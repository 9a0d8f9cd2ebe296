/*
 * Account write-off screen: addBackButton sets a bold title and attaches a DispatchLambda to the
 * confirm button. Three services, a user data store, a blood-pressure record store and a login
 * view model, are held as lazies built by KoinViewModelFactory. The getters hand out the Lazy
 * wrappers themselves, so nothing is created until some caller asks for the value.
 */
package com.ralterix.android.health.ui.activity;

import app.coroutine.KoinViewModelFactory;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.allen.library.shape.ShapeButton;
import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.ActivityWriteOffBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.LoginViewModel;
import com.ralterix.android.repository.datastore.UserDataStoreImpl;

import app.record.BloodPressureRecordStore;
import dispatch.DispatchLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import util.ViewUtils;

public final class WriteOffActivity extends BaseActivity {
    /**
     * SYNCHRONIZED lazies build each instance at most once, on first getValue, however many
     * threads race for it.
     */
    public final Lazy userDataStoreLazy = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 17));
    public final Lazy recordStoreLazy = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 18));
    public final Lazy loginViewModelLazy = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 19));
    public ActivityWriteOffBinding binding;

    public static final int DEFAULT_FLAG = 0;

    /**
     * The field is a raw Lazy, so returning it as Lazy<LoginViewModel> is an unchecked conversion;
     * a value of another type would only fail where the caller uses it as that type.
     */
    @SuppressWarnings("unchecked")
    public final Lazy<LoginViewModel> getLoginViewModel() {
        return loginViewModelLazy;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<UserDataStoreImpl> getUserDataStore() {
        return userDataStoreLazy;
    }

    @SuppressWarnings("unchecked")
    public final Lazy<BloodPressureRecordStore> getRecordStore() {
        return recordStoreLazy;
    }

    @Override
    public final View createContentView() {
        ActivityWriteOffBinding inflate = ActivityWriteOffBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        LinearLayout root = inflate.getRoot();
        c.D(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void addBackButton() {
        super.addBackButton();
        Typeface typeface = Typeface.DEFAULT_BOLD;
        c.D(typeface, "DEFAULT_BOLD");
        setTitleWithTypeface(typeface, "注销账号");
        ActivityWriteOffBinding activityWriteOffBinding = this.binding;
        // Needs createContentView to have stored the binding; otherwise this throws.
        if (activityWriteOffBinding != null) {
            ShapeButton btnConfirm = activityWriteOffBinding.btnConfirm;
            c.D(btnConfirm, "btnConfirm");
            ViewUtils.setOnClick(btnConfirm, new DispatchLambda(this, 21));
        } else {
            c.j0("mDataBinding");
            throw null;
        }
    }
}
