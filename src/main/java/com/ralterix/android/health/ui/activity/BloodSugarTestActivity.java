/*
 * An intro screen that turns off the base class back button and wires three views to one click
 * handler class. The integer passed with the activity (0, 1 or 2) tells the handlers apart, and
 * ViewUtils.setOnClick attaches each one.
 */
package com.ralterix.android.health.ui.activity;

import android.view.View;

import app.coroutine.BloodSugarTestClickHandler;

import com.ralterix.android.health.databinding.ActivityBloodSugarTestBinding;
import com.ralterix.android.health.ui.BaseActivity;
import util.ViewUtils;

/** Blood sugar test intro: back, start (Bluetooth check, then the device screen) and the supported glucometer list. */
public final class BloodSugarTestActivity extends BaseActivity {
    public ActivityBloodSugarTestBinding binding;

    /**
     * The base back button is off; the layout's own ivBack gets handler code 0.
     */
    @Override
    public boolean showsBackButton() {
        return false;
    }

    @Override
    public View createContentView() {
        binding = ActivityBloodSugarTestBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListeners() {
        ViewUtils.setOnClick(binding.ivBack, new BloodSugarTestClickHandler(this, 0));
        ViewUtils.setOnClick(binding.stvStartTest, new BloodSugarTestClickHandler(this, 1));
        ViewUtils.setOnClick(binding.tvGlucometerList, new BloodSugarTestClickHandler(this, 2));
    }
}
