/*
 * Shows a screen-light page whose background image switches between white and the primary color.
 * createContentView builds the binding by hand and throws if a required view is missing.
 * addBackButton sets up the status bar and attaches a ScreenLightClickListener with indices 0, 1
 * and 2 to the back, switch and off controls. toggleLight flips isLightOn and updates the
 * background and the visibility of the two buttons to match.
 */
package com.ralterix.android.health.ui.activity;

import app.coroutine.ScreenLightClickListener;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityScreenLightBinding;
import com.ralterix.android.health.ui.BaseActivity;

import launchers.RecordLauncher;
import util.ViewUtils;

public final class ScreenLightActivity extends BaseActivity {
    /**
     * RecordLauncher is built here with fixed arguments and kept as a static field.
     */
    public static final RecordLauncher companion = new RecordLauncher(28, 0);
    public ActivityScreenLightBinding mDataBinding;
    /**
     * False until the first toggleLight call, then flipped by each call.
     */
    public boolean isLightOn;

    @Override
    public View createContentView() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_screen_light, null, false);
        // i always holds the ID currently being looked up, so the exception names the first
        // missing view.
        int i = R.id.btnBack;
        AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnBack);
        if (btnBack != null) {
            i = R.id.ivLightSwitch;
            ShapeTextView ivLightSwitch = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.ivLightSwitch);
            if (ivLightSwitch != null) {
                i = R.id.ivLightbg;
                ImageView ivLightbg = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivLightbg);
                if (ivLightbg != null) {
                    i = R.id.shapeView;
                    View shapeView = ViewBindings.findChildViewById(inflate, R.id.shapeView);
                    if (shapeView != null) {
                        i = R.id.statusBar;
                        // shapeView and statusBar must be present, but neither is passed to the
                        // binding.
                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.statusBar)) != null) {
                            i = R.id.tvLightOff;
                            ShapeTextView tvLightOff = (ShapeTextView) ViewBindings.findChildViewById(inflate, R.id.tvLightOff);
                            if (tvLightOff != null) {
                                mDataBinding = new ActivityScreenLightBinding((ConstraintLayout) inflate, btnBack, ivLightSwitch, ivLightbg, tvLightOff);
                                c.D(inflate, "getRoot(...)");
                                return inflate;
                            }
                        }
                    }
                }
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
     * mDataBinding must be set by createContentView before this runs.
     */
    @Override
    public void addBackButton() {
        super.addBackButton();

        ImmersionBar bar = ImmersionBar.with(this);
        // Light status bar text on the primary color.
        bar.statusBarDarkFont(false);
        bar.statusBarColor(R.color.primary);
        ActivityScreenLightBinding activityScreenLightBinding = mDataBinding;
        if (activityScreenLightBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // Gives the background image a top margin equal to the status bar height.
        bar.titleBarMarginTop(activityScreenLightBinding.ivLightbg);
        bar.init();

        ActivityScreenLightBinding binding = mDataBinding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        AppCompatImageView appCompatImageView = binding.btnBack;
        c.D(appCompatImageView, "btnBack");
        // Index 0 is the back button, 1 the light switch and 2 the off button.
        ViewUtils.setOnClick(appCompatImageView, new ScreenLightClickListener(this, 0));

        ShapeTextView ivLightSwitch = binding.ivLightSwitch;
        c.D(ivLightSwitch, "ivLightSwitch");
        ViewUtils.setOnClick(ivLightSwitch, new ScreenLightClickListener(this, 1));
        ShapeTextView tvLightOff = binding.tvLightOff;
        c.D(tvLightOff, "tvLightOff");
        ViewUtils.setOnClick(tvLightOff, new ScreenLightClickListener(this, 2));
    }

    public static void start(android.content.Context context) {
        context.startActivity(new android.content.Intent(context, ScreenLightActivity.class));
    }

    public static void toggleLight(ScreenLightActivity activity) {
        ActivityScreenLightBinding activityScreenLightBinding = activity.mDataBinding;
        if (activityScreenLightBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // Flipped before the check. For example, false becomes true, which sets a white
        // background, hides the switch and shows the off button.
        activity.isLightOn = !activity.isLightOn;
        ShapeTextView shapeTextView = activityScreenLightBinding.tvLightOff;
        ShapeTextView shapeTextView2 = activityScreenLightBinding.ivLightSwitch;
        ImageView imageView = activityScreenLightBinding.ivLightbg;
        if (activity.isLightOn) {
            imageView.setBackgroundResource(R.color.white);
            shapeTextView2.setVisibility(View.GONE);
            shapeTextView.setVisibility(View.VISIBLE);
        } else {
            imageView.setBackgroundResource(R.color.primary);
            shapeTextView2.setVisibility(View.VISIBLE);
            shapeTextView.setVisibility(View.GONE);
        }
    }

}
