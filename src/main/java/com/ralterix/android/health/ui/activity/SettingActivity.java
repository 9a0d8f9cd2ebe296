/*
 * Builds the account settings screen with two text controls whose visibility depends on the stored
 * user state. initData starts SettingStateCollector in the lifecycle scope. bindUserInfo shows
 * both controls only when user info exists and the store reports the user as not a guest.
 * addBackButton sets a bold title and attaches SettingClickHandler with indices 2 and 3. logout
 * starts LogoutSuspend in the LoginViewModel's scope.
 */
package com.ralterix.android.health.ui.activity;

import app.coroutine.KoinViewModelFactory;
import app.coroutine.LogoutSuspend;
import app.coroutine.SettingClickHandler;
import app.coroutine.SettingStateCollector;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivitySettingBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.LoginViewModel;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;

import app.store.BloodPressureStatusStore2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import util.CoroutineUtils;
import util.ViewUtils;

public final class SettingActivity extends BaseActivity {
    public ActivitySettingBinding mDataBinding;
    /**
     * Read in bindUserInfo as a BloodPressureStatusStore2 and exposed through getUserDataStore.
     */
    public final Lazy userDataStore = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 11));
    public final Lazy appConfig = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 12));
    /**
     * Its viewModelScope hosts the logout coroutine.
     */
    public final Lazy loginViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 13));

    public static final int DEFAULT_FLAG = 0;

    /**
     * The coroutine is tied to the LoginViewModel's lifetime, not to the activity's.
     */
    public static final void logout(SettingActivity activity) {
        CoroutineUtils.launch(ViewModelKt.getViewModelScope((LoginViewModel) activity.loginViewModel.getValue()), null, 0,
                new LogoutSuspend(activity, null), 3);
    }

    public final void logout() {
        logout(this);
    }

    public final Lazy getUserDataStore() {
        return userDataStore;
    }

    /**
     * Needs mDataBinding from createContentView; both controls always get the same visibility.
     */
    public static final void bindUserInfo(SettingActivity activity, UserInfoResponse userInfo) {
        Boolean guest = ((BloodPressureStatusStore2) activity.userDataStore.getValue()).isGuest();
        // isGuest must be exactly FALSE. For example, with user info present and guest null, both
        // controls are GONE.
        int visibility = userInfo != null && Boolean.FALSE.equals(guest) ? View.VISIBLE : View.GONE;
        activity.mDataBinding.tvExit.setVisibility(visibility);
        activity.mDataBinding.tvLogout.setVisibility(visibility);
    }

    @Override
    public View createContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // i always holds the ID currently being looked up, so the exception names the first
        // missing view.
        int i = R.id.tvExit;
        ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.tvExit);
        if (shapeTextView != null) {
            i = R.id.tvLogout;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvLogout);
            if (textView != null) {
                mDataBinding = new ActivitySettingBinding((RelativeLayout) inflate, shapeTextView, textView);
                c.D(inflate, "getRoot(...)");
                return inflate;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean showsBackButton() {
        return true;
    }

    /**
     * Collection runs in the lifecycle scope and stops when the activity is destroyed.
     */
    @Override
    public void initData() {
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new SettingStateCollector(this, null), 3);
    }

    /**
     * Keeps the base status bar setup unchanged.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void addBackButton() {
        super.addBackButton();

        Typeface boldTypeface = Typeface.DEFAULT_BOLD;
        c.D(boldTypeface, "DEFAULT_BOLD");
        // The title is drawn with the default bold typeface.
        setTitleWithTypeface(boldTypeface, "账号设置");

        ActivitySettingBinding settingBinding = mDataBinding;
        if (settingBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView tvLogout = settingBinding.tvLogout;
        c.D(tvLogout, "tvLogout");
        // Index 2 goes to tvLogout and index 3 to tvExit.
        ViewUtils.setOnClick(tvLogout, new SettingClickHandler(this, 2));

        ShapeTextView shapeTextView = settingBinding.tvExit;
        c.D(shapeTextView, "tvExit");

        ViewUtils.setOnClick(shapeTextView, new SettingClickHandler(this, 3));
    }

}
