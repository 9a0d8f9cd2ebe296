/*
 * Keeps the data export screen's tab styling in step with selection by calling the fragment's
 * updateTabStyle with true for the newly selected tab and false for the tab losing selection.
 */
package app.health.prirarix;

import com.google.android.material.tabs.TabLayout;
import com.ralterix.android.health.ui.fragment.DataExportFragment;

public final class DataExportTabListener implements TabLayout.OnTabSelectedListener {
    public final DataExportFragment fragment;

    public DataExportTabListener(DataExportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        DataExportFragment.updateTabStyle(fragment, tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        DataExportFragment.updateTabStyle(fragment, tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
