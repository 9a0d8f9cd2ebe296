/*
 * Lifecycle template for fragments. onViewCreated registers with the default EventBus when the
 * class declares @Subscribe methods or opts in, then calls the init hooks in a fixed order and
 * loads data unless the fragment is lazy. onResume uses firstShow to tell the first resume from
 * later ones: the first runs lazy loading and ad loading, and later ones hide or show ads by the
 * stored isVip flag. onDestroy unregisters, and subclasses override only the no-op hooks they
 * need.
 */
package com.ralterix.android.health.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import prefs.SpHelper;

/**
 * Base of the app's fragments: runs the init hooks once the view exists, loads data (at once or on
 * first show when isLazyLoad), registers subscribers on EventBus, and shows or hides ads by VIP.
 */
public abstract class BaseFragment extends Fragment {

    private boolean firstShow = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset for every new view, so a fragment whose view is recreated runs the first-show path
        // again on its next resume.
        firstShow = true;
        // The isRegistered check matters when the view is recreated while the fragment lives on,
        // since EventBus throws when the same subscriber registers twice.
        if ((needsEventBus() || useEventBus()) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initViews();
        initListener();
        initListeners();
        setListeners();
        bindListeners();
        bindClickListeners();
        initObserver();
        initObserve();
        initData();
        initAd();
        if (!isLazyLoad()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Boolean.TRUE.equals makes any result other than TRUE count as not VIP.
        boolean vip = Boolean.TRUE.equals(SpHelper.get(Boolean.FALSE, "isVip"));
        if (firstShow) {
            firstShow = false;
            onFirstShow();
            // A lazy fragment loads here on its first resume. A non-lazy fragment with isLoadable
            // true loads here as well, after already loading in onViewCreated.
            if (isLazyLoad() || isLoadable()) {
                loadData();
            }
            onLazyLoad();
            if (!vip) {
                loadAd();
            }
        } else if (vip) {
            hideAd();
        } else if (shouldLoadAd() || isAdEnabled()) {
            showAd();
            onShowAd();
        }
    }

    @Override
    public void onDestroyView() {
        onLazyRelease();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Registration lasts for the fragment's whole life and ends here, not in onDestroyView, so
        // subscribers still receive events while the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public boolean needsEventBus() {
        // Only the runtime class's own declared methods are scanned, so @Subscribe methods
        // inherited from a superclass do not trigger registration; useEventBus covers that case.
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public boolean useEventBus() { return false; }

    public boolean isLazyLoad() { return false; }

    public boolean isLoadable() { return false; }

    public boolean shouldLoadAd() { return false; }

    public boolean isAdEnabled() { return false; }

    public boolean useStatusBar() { return false; }

    public boolean shouldShowTitle() { return false; }

    public void initView() {}

    public void initViews() {}

    public void initListener() {}

    public void initListeners() {}

    public void setListeners() {}

    public void bindListeners() {}

    public void bindClickListeners() {}

    public void initObserver() {}

    public void initObserve() {}

    public void initData() {}

    public void initAd() {}

    public void loadData() {}

    public void loadAd() {}

    public void showAd() {}

    public void onShowAd() {}

    public void hideAd() {}

    public void onFirstShow() {}

    public void onLazyLoad() {}

    public void onLazyRelease() {}

    public void reload() {}

    public void onReload() {}

    public void onRetry() {}

    public void onRefreshAgain() {}

    public void onShowLoading() {}

    public void onHideLoading() {}
}
