/*
 * Two-page ViewPager2 adapter for the export screen that builds a new record fragment each time a
 * page is requested.
 */
package com.ralterix.android.health.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** Pages of the data-export screen: 0 血糖记录, 1 血压记录. */
public final class DataExportPagerAdapter extends FragmentStateAdapter {
    public DataExportPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gives the blood pressure page.
        return position == 0 ? new BloodSugarRecordFragment() : new BloodPressureRecordFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
