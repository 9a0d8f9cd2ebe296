package com.ralterix.android.health.ui.activity;

import android.view.View;

import app.coroutine.BloodSugarTestClickHandler;

import com.bumptech.glide.f;
import com.ralterix.android.health.databinding.ActivityBloodSugarTestBinding;
import com.ralterix.android.health.ui.BaseActivity;

/** Blood sugar test intro: back, start (Bluetooth check, then the device screen) and the supported glucometer list. */
public final class BloodSugarTestActivity extends BaseActivity {
    public ActivityBloodSugarTestBinding binding;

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
        f.F(binding.ivBack, new BloodSugarTestClickHandler(this, 0));
        f.F(binding.stvStartTest, new BloodSugarTestClickHandler(this, 1));
        f.F(binding.tvGlucometerList, new BloodSugarTestClickHandler(this, 2));
    }
}
