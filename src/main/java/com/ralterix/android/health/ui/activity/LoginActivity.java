/*
 * Hosts the login screen. initData places LoginMainFragment into loginContainer and then launches
 * LoginSuspendAction in the activity's lifecycle scope. The user data store comes from
 * KoinViewModelFactory through a synchronized lazy, and getUserDataStore casts it to
 * BloodPressureStatusStore2. The bold title is set in addBackButton, right after the base class
 * adds the back button.
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Typeface;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.KoinViewModelFactory;
import app.coroutine.LoginSuspendAction;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.ui.fragment.LoginMainFragment;
import app.store.BloodPressureStatusStore2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Hosts the one-tap login page and closes once the account is no longer a guest. */
public final class LoginActivity extends BaseActivity {
    /**
     * This field holds the Lazy itself; the typed store is read through getUserDataStore, which
     * casts on every call.
     */
    public final Lazy userDataStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 10));

    public final BloodPressureStatusStore2 getUserDataStore() {
        return (BloodPressureStatusStore2) userDataStore.getValue();
    }

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_login, null, false);
    }

    @Override
    public boolean showsBackButton() {
        return true;
    }

    @Override
    public void addBackButton() {
        super.addBackButton();
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "登录");
    }

    @Override
    public void initData() {
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.loginContainer) == null) {
            // commitNow attaches the fragment synchronously, before LoginSuspendAction is launched
            // on the next line.
            getSupportFragmentManager().beginTransaction().replace(R.id.loginContainer, new LoginMainFragment()).commitNow();
        }
        // The lifecycle scope cancels the action when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginSuspendAction(this, null));
    }
}
