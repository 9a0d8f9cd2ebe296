/*
 * Intro screen of the blood-pressure test: it inflates its layout, darkens the status-bar icons
 * and wires the back arrow, the description text and the start button to one
 * BloodPressureClickListener class. The status-bar setup runs in addBackButton rather than
 * initImmersionBar, and every listener step needs the binding stored by createContentView.
 */
package com.ralterix.android.health.ui.activity.test;

import app.bloodpressure.ui.BloodPressureClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.databinding.ActivityBloodPressureTestNewBinding;
import com.ralterix.android.health.ui.BaseActivity;
import util.ViewUtils;

public final class BloodPressureTestNewActivity extends BaseActivity {
    public ActivityBloodPressureTestNewBinding binding;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Answers false; mustBackAny in the layout is the back control, wired in initListeners.
     */
    @Override
    public final boolean showsBackButton() {
        return false;
    }

    @Override
    public final View createContentView() {
        ActivityBloodPressureTestNewBinding inflate = ActivityBloodPressureTestNewBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        LinearLayout root = inflate.getRoot();
        c.D(root, "getRoot(...)");
        return root;
    }

    /**
     * Does nothing; the ImmersionBar setup for this screen runs in addBackButton instead.
     */
    @Override
    public final void initImmersionBar() {
    }

    @Override
    public final void addBackButton() {
        // statusBarDarkFont(true) draws dark status-bar icons, and init applies the settings to
        // this activity's window.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.init();
    }

    @Override
    public final void initListeners() {
        ActivityBloodPressureTestNewBinding activityBloodPressureTestNewBinding = this.binding;
        if (activityBloodPressureTestNewBinding != null) {
            ImageView mustBackAny = activityBloodPressureTestNewBinding.mustBackAny;
            c.D(mustBackAny, "mustBackAny");
            // The second argument, 0, 1 or 2, tells the shared listener class which of the three
            // views was tapped.
            ViewUtils.setOnClick(mustBackAny, new BloodPressureClickListener(this, 0));
            TextView mustDescAny = activityBloodPressureTestNewBinding.mustDescAny;
            c.D(mustDescAny, "mustDescAny");
            ViewUtils.setOnClick(mustDescAny, new BloodPressureClickListener(this, 1));
            ShapeTextView mustStartAny = activityBloodPressureTestNewBinding.mustStartAny;
            c.D(mustStartAny, "mustStartAny");
            ViewUtils.setOnClick(mustStartAny, new BloodPressureClickListener(this, 2));
            return;
        }
        // Reached only when createContentView has not stored a binding; the throw stops a
        // half-wired screen.
        c.j0("mDataBinding");
        throw null;
    }
}
