/*
 * Builds the personal screen: an info section, several entry rows, a VIP button and an ad
 * container. createContentView inflates the binding that every later method reads. initData starts
 * a loader coroutine, and addBackButton attaches a MineClickListener, indexed 0 to 9, to each
 * control before loading an ad into flAd. onPendingResume shows the container again and reloads
 * the ad, while onAdFeedReady hides it and clears it. redirectIfNotLoggedIn opens LoginActivity
 * according to the user store's needLogin value.
 */
package com.ralterix.android.health.ui.activity;

import app.coroutine.MineClickListener;
import app.coroutine.MineDataLoader;
import app.coroutine.KoinViewModelFactory;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.store.BloodPressureStatusStore2;

import com.bumptech.glide.c;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentMineBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.repository.datastore.UserDataStoreImpl;

import ads.AdLoader;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import statusbar.StatusBarUtils;

import util.CoroutineUtils;
import util.ViewUtils;

public final class MineActivity extends BaseActivity {
    public FragmentMineBinding mDataBinding;
    /**
     * Read only in redirectIfNotLoggedIn.
     */
    public final Lazy userDataStore = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelFactory(this, 10));

    public static final int DEFAULT_FLAG = 0;

    // Opens the login screen unless the stored flag is false; returns whether it was opened
    public static final boolean redirectIfNotLoggedIn(MineActivity activity) {
        // The stored value must be a UserDataStoreImpl, or the cast throws ClassCastException.
        Boolean needLogin = ((UserDataStoreImpl) (BloodPressureStatusStore2) activity.userDataStore.getValue()).needLogin();
        boolean opened;
        // Only an explicit false skips the login screen. For example, null opens LoginActivity and
        // returns true.
        if (needLogin != null && !needLogin) {
            opened = false;
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            opened = true;
        }
        return opened;
    }

    /**
     * Inflates with a null parent and keeps the binding for all later methods.
     */
    @Override
    public View createContentView() {
        mDataBinding = FragmentMineBinding.inflate(getLayoutInflater(), null);
        ScrollView root = mDataBinding.rootView;
        c.D(root, "getRoot(...)");
        return root;
    }

    /**
     * This screen has no back button.
     */
    @Override
    public boolean showsBackButton() {
        return false;
    }

    /**
     * The coroutine runs in the activity's lifecycle scope, so it is cancelled when the activity
     * is destroyed.
     */
    @Override
    public void initData() {
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new MineDataLoader(this, null), 3);
    }

    /**
     * Dark status bar text, for a light background.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.init();
    }

    /**
     * mDataBinding must already be set by createContentView, or the null branch throws.
     */
    @Override
    public void addBackButton() {
        super.addBackButton();
        // ivBack is looked up on the whole window and may be absent, so it is null-checked, unlike
        // the binding's views.
        View leftView = findViewById(R.id.ivBack);
        if (leftView != null) {
            ViewUtils.setOnClick(leftView, new MineClickListener(this, 0));
        }
        FragmentMineBinding mineBinding = mDataBinding;
        if (mineBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // Pushes the top layout down by the status bar's height so its content does not sit under
        // the status bar.
        mineBinding.topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        LinearLayout linearLayout = mineBinding.llInfo;
        c.D(linearLayout, "llInfo");
        // Indices 1 to 8 go to the eight binding controls in this order. Index 0 is the back view
        // and 9 is the right text view.
        ViewUtils.setOnClick(linearLayout, new MineClickListener(this, 1));
        TextView textView = mineBinding.tvContactService;
        c.D(textView, "tvContactService");
        ViewUtils.setOnClick(textView, new MineClickListener(this, 2));
        TextView textView2 = mineBinding.tvAccountSetting;
        c.D(textView2, "tvAccountSetting");
        ViewUtils.setOnClick(textView2, new MineClickListener(this, 3));
        TextView textView3 = mineBinding.tvFeedBack;
        c.D(textView3, "tvFeedBack");
        ViewUtils.setOnClick(textView3, new MineClickListener(this, 4));
        TextView textView4 = mineBinding.tvAboutUs;
        c.D(textView4, "tvAboutUs");
        ViewUtils.setOnClick(textView4, new MineClickListener(this, 5));
        TextView textView5 = mineBinding.btnVip;
        c.D(textView5, "btnVip");
        ViewUtils.setOnClick(textView5, new MineClickListener(this, 6));
        LinearLayout linearLayout2 = mineBinding.rlBloodPressure;
        c.D(linearLayout2, "rlBloodPressure");
        ViewUtils.setOnClick(linearLayout2, new MineClickListener(this, 7));
        LinearLayout linearLayout3 = mineBinding.rlBloodSugar;
        c.D(linearLayout3, "rlBloodSugar");
        ViewUtils.setOnClick(linearLayout3, new MineClickListener(this, 8));
        View rightView = findViewById(R.id.right_text_view);
        if (rightView != null) {
            ViewUtils.setOnClick(rightView, new MineClickListener(this, 9));
        }

        FragmentMineBinding mDataBinding2 = mDataBinding;
        if (mDataBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout flAd = mDataBinding2.flAd;
        c.D(flAd, "flAd");
        // The same loader call that onPendingResume repeats.
        AdLoader.loadAd(this, flAd, null, 28);
    }


    /**
     * Value 0 is View.VISIBLE. It undoes the GONE set by onAdFeedReady before the ad is loaded
     * again.
     */
    @Override
    public void onPendingResume() {
        FragmentMineBinding mDataBinding2 = mDataBinding;
        if (mDataBinding2 != null) {
            View adView = mDataBinding2.flAd;
            c.D(adView, "flAd");
            adView.setVisibility(0);

            FragmentMineBinding mDataBinding3 = mDataBinding;
            if (mDataBinding3 != null) {
                FrameLayout flAd = mDataBinding3.flAd;
                c.D(flAd, "flAd");
                AdLoader.loadAd(this, flAd, null, 28);
                return;
            }
            c.j0("mDataBinding");
            throw null;
        }
        c.j0("mDataBinding");
        throw null;
    }

    /**
     * Hides the ad container and removes its child views.
     */
    @Override
    public void onAdFeedReady() {
        FragmentMineBinding fragmentMineBinding = mDataBinding;
        if (fragmentMineBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout frameLayout = fragmentMineBinding.flAd;
        c.D(frameLayout, "flAd");
        frameLayout.setVisibility(View.GONE);

        FragmentMineBinding fragmentMineBinding2 = mDataBinding;
        if (fragmentMineBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        fragmentMineBinding2.flAd.removeAllViews();
    }
}
