package com.ralterix.android.health.ui.fragment;

import androidx.viewpager2.widget.ViewPager2;

/** Keeps {@link HealthyBoardFragment#recordType} on the page shown, for the main add button. */
public final class HealthyBoardPageCallback extends ViewPager2.OnPageChangeCallback {

    @Override
    public void onPageSelected(int position) {
        HealthyBoardFragment.recordType = position;
    }
}
