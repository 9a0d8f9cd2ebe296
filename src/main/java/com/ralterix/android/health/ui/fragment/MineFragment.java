/*
 * Runs the profile tab: it shows user info and record counts, sends row taps to MineClickHandler
 * with a code for each row, and manages a banner ad slot. The constructor resolves the
 * Koin-provided user store lazily and builds link URLs by appending the channel string to Koin
 * properties. loadData starts a lifecycle-bound collecting coroutine, showUserInfo pushes user
 * details on the main thread, and EventBus events update the two record counts. All view work goes
 * through the binding made in onCreateView, so that must run before initView, the ad methods and
 * the event handlers.
 */
package com.ralterix.android.health.ui.fragment;

import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent;
import com.ralterix.android.health.event.PageEvent;

import app.health.prirarix.CollectMineState;
import lambdas.FragmentLazyInitializer;
import app.health.prirarix.MineClickHandler;
import app.health.prirarix.MineUserInfoUpdate;
import com.ralterix.android.repository.network.api.model.UserInfoResponse;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.c;
import com.ralterix.android.channel.vasdolly.VasdollyChannelProvider;
import com.ralterix.android.health.databinding.FragmentMineBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.ui.activity.LoginActivity;
import com.ralterix.android.repository.datastore.UserDataStoreImpl;

import util.CoroutineUtils;

import ads.AdLoader;

import app.store.BloodPressureStatusStore2;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import statusbar.StatusBarUtils;
import util.ViewUtils;

public final class MineFragment extends BaseFragment implements KoinComponent {

    public FragmentMineBinding dataBinding;

    /**
     * Lazily resolved user store, reached through getUserDataStore and, from there, by
     * requireLogin.
     */
    public final Lazy userDataStore;

    /**
     * Built as the collectUserInfoUrl property followed by the channel string and returned by
     * getPersonalInfoUrl. thirdPartyInfoUrl follows the same pattern for getThirdPartySharingUrl.
     */
    public final String collectUserInfoUrl;
    public final String thirdPartyInfoUrl;

    public MineFragment() {
        // Every holder below uses synchronized lazy mode, so its value is computed once under a
        // lock on first access.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        // Created but never stored
        c.d0(mode, new FragmentLazyInitializer(this, 20));
        c.d0(mode, new FragmentLazyInitializer(this, 21));
        c.d0(mode, new FragmentLazyInitializer(this, 22));
        c.d0(mode, new FragmentLazyInitializer(this, 23));
        c.d0(mode, new FragmentLazyInitializer(this, 24));
        c.d0(mode, new FragmentLazyInitializer(this, 25));
        userDataStore = c.d0(mode, new FragmentLazyInitializer(this, 26));
        // The channel provider is kept only locally, but the getValue calls below create it during
        // construction. Koin and its properties must therefore be ready when the fragment is
        // instantiated.
        Lazy channelProvider = c.d0(mode, new FragmentLazyInitializer(this, 27));
        // The service and policy URLs are built but not kept
        ((String) CoroutineUtils.getKoin().getProperty("serviceUrl")).concat(((VasdollyChannelProvider) channelProvider.getValue()).getChannel());
        ((String) CoroutineUtils.getKoin().getProperty("policyUrl")).concat(((VasdollyChannelProvider) channelProvider.getValue()).getChannel());
        collectUserInfoUrl = ((String) CoroutineUtils.getKoin().getProperty("collectUserInfoUrl")).concat(((VasdollyChannelProvider) channelProvider.getValue()).getChannel());
        thirdPartyInfoUrl = ((String) CoroutineUtils.getKoin().getProperty("thirdPartyInfoUrl")).concat(((VasdollyChannelProvider) channelProvider.getValue()).getChannel());
    }

    @Override
    public final Koin getKoin() {
        // Any KoinComponent lookup made through this fragment uses the same Koin instance as
        // CoroutineUtils.
        return CoroutineUtils.getKoin();
    }

    @Override
    public final void initView() {
        FragmentMineBinding binding = dataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext());
        binding.header.setPadding(0, statusBarHeight, 0, 0);
        LinearLayout llInfo = binding.llInfo;
        c.D(llInfo, "llInfo");
        // The second MineClickHandler argument is different for each row; the handler decides what
        // each value does.
        ViewUtils.setOnClick(llInfo, new MineClickHandler(this, 14));
        TextView tvContactService = binding.tvContactService;
        c.D(tvContactService, "tvContactService");
        ViewUtils.setOnClick(tvContactService, new MineClickHandler(this, 16));
        TextView tvAccountSetting = binding.tvAccountSetting;
        c.D(tvAccountSetting, "tvAccountSetting");
        ViewUtils.setOnClick(tvAccountSetting, new MineClickHandler(this, 17));
        TextView tvFeedBack = binding.tvFeedBack;
        c.D(tvFeedBack, "tvFeedBack");
        ViewUtils.setOnClick(tvFeedBack, new MineClickHandler(this, 18));
        TextView tvAboutUs = binding.tvAboutUs;
        c.D(tvAboutUs, "tvAboutUs");
        ViewUtils.setOnClick(tvAboutUs, new MineClickHandler(this, 19));
        TextView btnVip = binding.btnVip;
        c.D(btnVip, "btnVip");
        ViewUtils.setOnClick(btnVip, new MineClickHandler(this, 20));
        LinearLayout rlBloodPressure = binding.rlBloodPressure;
        c.D(rlBloodPressure, "rlBloodPressure");
        ViewUtils.setOnClick(rlBloodPressure, new MineClickHandler(this, 21));
        LinearLayout rlBloodSugar = binding.rlBloodSugar;
        c.D(rlBloodSugar, "rlBloodSugar");
        ViewUtils.setOnClick(rlBloodSugar, new MineClickHandler(this, 23));
        View root = binding.rootView;
        // These views are optional in the layout
        View firstOptionalView = root.findViewById(2131298463);
        if (firstOptionalView != null) {
            ViewUtils.setOnClick(firstOptionalView, new MineClickHandler(this, 24));
        }
        View secondOptionalView = root.findViewById(2131302033);
        if (secondOptionalView != null) {
            ViewUtils.setOnClick(secondOptionalView, new MineClickHandler(this, 25));
        }
    }

    @Override
    public final boolean shouldLoadAd() {
        return true;
    }

    @Override
    public final void loadAd() {
        FragmentActivity requireActivity = requireActivity();
        c.D(requireActivity, "requireActivity(...)");
        FragmentMineBinding binding = dataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout flAd = binding.flAd;
        c.D(flAd, "flAd");
        AdLoader.loadBanner(requireActivity, flAd, null, 28);
    }


    @Override
    public final void loadData() {
        // This lifecycleScope belongs to the fragment, not to its view. The collection is
        // cancelled when the fragment is destroyed, not when only its view is.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new CollectMineState(this, null), 3);
    }

    /**
     * Makes the slot visible and then loads a banner into it, so every call starts a new load.
     */
    @Override
    public final void showAd() {
        FragmentMineBinding binding = dataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        View flAd = binding.flAd;
        c.D(flAd, "flAd");
        flAd.setVisibility(View.VISIBLE);
        FragmentActivity requireActivity = requireActivity();
        c.D(requireActivity, "requireActivity(...)");
        FragmentMineBinding binding1 = dataBinding;
        if (binding1 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout flAd1 = binding1.flAd;
        c.D(flAd1, "flAd");
        AdLoader.loadBanner(requireActivity, flAd1, null, 28);
    }

    /**
     * Hides the slot and removes its child views, so the next showAd loads into an empty
     * container.
     */
    @Override
    public final void hideAd() {
        FragmentMineBinding binding = dataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout flAd = binding.flAd;
        c.D(flAd, "flAd");
        flAd.setVisibility(View.GONE);
        FragmentMineBinding binding1 = dataBinding;
        if (binding1 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        binding1.flAd.removeAllViews();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.E(inflater, "inflater");
        // The inflated binding's rootView is a ScrollView, and that view is returned as the
        // fragment's view.
        dataBinding = FragmentMineBinding.inflate(inflater, container);
        ScrollView root = dataBinding.rootView;
        c.D(root, "getRoot(...)");
        return root;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    public final BloodPressureStatusStore2 getUserDataStore() {
        return (BloodPressureStatusStore2) userDataStore.getValue();
    }

    // Opens the login screen unless the store reports false; returns whether it was opened
    public static final boolean requireLogin(MineFragment fragment) {
        // The store is cast to UserDataStoreImpl, so the Koin binding must supply that class. For
        // example, a null isGuest result opens LoginActivity and returns true.
        Boolean isGuest = ((UserDataStoreImpl) fragment.getUserDataStore()).isGuest();
        if (isGuest != null && !isGuest) {
            return false;
        }
        Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(intent);
        return true;
    }

    public final boolean requireLogin() {
        return requireLogin(this);
    }

    public final String getPersonalInfoUrl() {
        return collectUserInfoUrl;
    }

    public final String getThirdPartySharingUrl() {
        return thirdPartyInfoUrl;
    }

    /**
     * Written only by showUserInfo, which copies the current dataBinding into it.
     */
    public FragmentMineBinding mDataBinding;

    public final void showUserInfo(UserInfoResponse userInfo) {
        mDataBinding = dataBinding;
        // Main.immediate runs the update without a re-dispatch when the caller is already on the
        // main thread, and otherwise posts it there. The coroutine is tied to the fragment's
        // lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new MineUserInfoUpdate(userInfo, this, null));
    }

    public static final int DEFAULT_TAB = 0;

    /**
     * EventBus delivers this on the main thread, so the views can be set directly. A null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshTotalCountEvent(PageEvent event) {
        if (event != null) {
            int bloodPressureCount = event.bloodPressureCount;
            // A negative count leaves that field unchanged. For example, an event with
            // bloodPressureCount 5 and bloodSugarCount -1 sets only the blood pressure text, to
            // "5".
            if (bloodPressureCount >= 0) {
                FragmentMineBinding binding = dataBinding;
                if (binding == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                binding.tvBloodPressureCount.setText(String.valueOf(bloodPressureCount));
            }
            int bloodSugarCount = event.bloodSugarCount;
            if (bloodSugarCount >= 0) {
                FragmentMineBinding binding = dataBinding;
                if (binding == null) {
                    c.j0("mDataBinding");
                    throw null;
                }
                binding.tvBloodSugarCount.setText(String.valueOf(bloodSugarCount));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(BloodPressureSugarRefreshEvent event) {
        c.E(event, "event");

    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
