/*
 * Keeps FoodActivity's tab styling in step with selection: a newly selected tab is styled with
 * true, the tab losing selection with false, and reselecting a tab changes nothing.
 */
package app.coroutine;

import com.google.android.material.tabs.TabLayout;
import com.ralterix.android.health.ui.activity.FoodActivity;

public final class FoodTabSelectionListener implements TabLayout.OnTabSelectedListener {
   public final FoodActivity activity;

   public FoodTabSelectionListener(FoodActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab) {
      FoodActivity.updateTabStyle(this.activity, tab, true);
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab) {
      FoodActivity.updateTabStyle(this.activity, tab, false);
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab) {
   }
}
