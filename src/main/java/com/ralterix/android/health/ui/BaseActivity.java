/*
 * Base screen for the app's activities: it wraps each subclass's view in a shared layout with a
 * top bar, pins the font scale to 1.0 and plays a slide-out animation on finish. onCreate inflates
 * the shared layout, builds binding and asks the subclass for createContentView. It then adds that
 * view to the content container and calls initImmersionBar, addBackButton, initListeners and
 * initData in that order. Only MineActivity instances subscribe to AdFeedStateEvent; a not-ready
 * event sets isResume, which the next onResume turns into one onPendingResume call.
 */
package com.ralterix.android.health.ui;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.event.AdFeedStateEvent;

import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityBaseBinding;
import com.ralterix.android.health.ui.activity.MineActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Set in onCreate before createContentView runs, so every later hook can reach topBarLayout
     * through it; it is null before onCreate.
     */
    public ActivityBaseBinding binding;

    @Override
    public final void attachBaseContext(Context newBase) {
        Resources resources;
        Configuration baseConfiguration;
        if (newBase != null && (resources = newBase.getResources()) != null) {
            baseConfiguration = resources.getConfiguration();
        } else {
            baseConfiguration = null;
        }
        // 固定字体缩放，不跟随系统字体大小
        Configuration configuration = new Configuration(baseConfiguration);
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void finish() {
        // Runs for every subclass, including finishes from the top-bar back buttons: the closing
        // screen slides out to the right while the one beneath stays still.
        super.finish();
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View baseView = inflater.inflate(R.layout.activity_base, null, false);

        // Holds the id of the lookup in progress, so the exception below names the first view that
        // was not found.
        int missingId = 2131297574;
        QMUITopBarLayout topBarLayout = ViewBindings.findChildViewById(baseView, 2131297574);
        if (topBarLayout != null) {
            missingId = 2131297614;
            LinearLayout contentContainer = ViewBindings.findChildViewById(baseView, 2131297614);
            if (contentContainer != null) {
                binding = new ActivityBaseBinding((LinearLayout) baseView, topBarLayout, contentContainer);

                View contentView = createContentView();
                contentContainer.addView(contentView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));

                setContentView(binding.rootView);
                // Hook order matters: subclasses build views in createContentView, do further
                // setup in addBackButton, and initData runs last, so it can use anything created
                // there.
                initImmersionBar();
                addBackButton();
                initListeners();
                initData();

                if (this instanceof MineActivity) {
                    // The isRegistered check stops a second registration of the same instance, and
                    // onDestroy unregisters under the same type check.
                    if (!EventBus.getDefault().isRegistered(this)) {
                        EventBus.getDefault().register(this);
                    }
                }
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(baseView.getResources().getResourceName(missingId)));
    }

    /**
     * Delivered on the main thread, and only to registered instances. A ready event calls
     * onAdFeedReady at once; otherwise the flag is set, and onResume later calls onPendingResume
     * and clears the flag, so one not-ready event leads to at most one call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void AdFeedEvent(AdFeedStateEvent event) {
        if (event.ready) {
            onAdFeedReady();
        } else {
            isResume = true;
        }
    }

    @Override
    public void onDestroy() {
        if (this instanceof MineActivity) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isResume) {
            onPendingResume();
            isResume = false;
        }
    }

    public abstract View createContentView();

    public boolean showsBackButton() {
        return !(this instanceof MainActivity);
    }

    public void initData() {
    }

    public void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(true);
        bar.statusBarDarkFont(true);
        bar.statusBarColor(R.color.white);
        bar.keyboardEnable(false);
        bar.init();
    }

    public void addBackButton() {
        // When no back button is wanted nothing here runs, so the top bar keeps the visibility it
        // has from the layout.
        if (showsBackButton()) {
            binding.topBarLayout.setVisibility(View.VISIBLE);
            QMUITopBar topBar = binding.topBarLayout.getTopBar();
            QMUIAlphaImageButton back = new QMUIAlphaImageButton(topBar.getContext());
            // The skin builder comes from a shared pool and is released right after build; the
            // built value, a tint from the top-bar image tint attribute, is kept as a tag on the
            // button.
            QMUISkinValueBuilder skinValues = QMUISkinValueBuilder.acquire();
            skinValues.tintColor(R.attr.qmui_skin_support_topbar_image_tint_color);
            back.setTag(2131298042, skinValues.build());
            skinValues.release();
            back.setBackgroundColor(0);
            back.setImageResource(R.drawable.ic_topbar_back);
            // 返回按钮在标题栏中垂直居中
            RelativeLayout.LayoutParams params = topBar.generateTopBarImageButtonLayoutParams();
            topBar.addLeftView(back, 2131296748, params);
            back.setOnClickListener(v -> finish());
            topBar.addLeftTextButton("返回", View.generateViewId()).setOnClickListener(v -> finish());
        }
    }

    public void initListeners() {
    }

    public boolean isResume;

    public void onPendingResume() {   // onResume 时若 isResume 为 true 会调用

    }

    public void onAdFeedReady() {   // 广告feed准备好了会被调用

    }

    /**
     * Empty titles are ignored, leaving the current title, and title must not be null. The
     * typeface is applied only when the top bar has a title view.
     */
    public final void setTitleWithTypeface(Typeface typeface, String title) {
        if (!title.isEmpty()) {
            binding.topBarLayout.setTitle(title);
            QMUIQQFaceView titleView = binding.topBarLayout.getTitleView();
            if (titleView != null) {
                titleView.setTypeface(typeface);
            }
        }
    }

}
