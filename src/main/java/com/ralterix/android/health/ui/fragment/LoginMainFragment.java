/*
 * Sets up the login screen. The agreement checkbox takes its text from LoginViewModel, with
 * tappable links, and the login button forwards taps to a ClickActionHandler. loadData starts a
 * LoginMainDataCollector coroutine in the fragment's lifecycle scope. Both dependencies come from
 * lazily invoked KoinViewModelFactory instances and are only created when a getter first reads
 * them.
 */
package com.ralterix.android.health.ui.fragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.KoinViewModelFactory;
import app.dialog.ClickActionHandler;
import app.health.prirarix.LoginMainDataCollector;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentLoginMainBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.LoginViewModel;
import app.store.BloodPressureStatusStore2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Agreement box and one-tap login button. */
public final class LoginMainFragment extends BaseFragment {
    public FragmentLoginMainBinding binding;
    /**
     * SYNCHRONIZED runs the factory at most once even with concurrent readers; the factory gets
     * this fragment and code 13 here, 10 below, and the getters cast its result, throwing
     * ClassCastException on any other type.
     */
    public final Lazy loginViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 13));
    public final Lazy userDataStoreLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 10));

    public final LoginViewModel getLoginViewModel() {
        return (LoginViewModel) loginViewModelLazy.getValue();
    }

    public final BloodPressureStatusStore2 getUserDataStore() {
        return (BloodPressureStatusStore2) userDataStoreLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void initView() {
        // requireContext throws if the fragment is detached, so this must only run while attached.
        binding.agreeCheckBox.setText(getLoginViewModel().agreementText(requireContext()));
        // Without LinkMovementMethod, link spans in the agreement text would be drawn but would
        // not respond to taps.
        binding.agreeCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        ClickActionHandler handler = new ClickActionHandler(15, binding, this);
        View login = binding.getRoot().findViewById(R.id.btnLogin);
        // The button is optional in the layout; one handler instance serves every tap.
        if (login != null) login.setOnClickListener(handler::invoke);
    }

    @Override
    public final void loadData() {
        // Java form of lifecycleScope.launch with the default context and start mode; the job is
        // cancelled when the fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginMainDataCollector(this, null));
    }
}
