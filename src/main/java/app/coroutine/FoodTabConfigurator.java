/*
 * Titles each tab of a TabLayoutMediator with the name of the FoodTypeBean at the same index in
 * the given list. Mode 0 and any other mode give the same title.
 */
package app.coroutine;

import static com.bumptech.glide.c.E;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralterix.android.health.ui.activity.FoodActivity;
import com.ralterix.android.health.ui.fragment.FoodHomeFragment;
import com.ralterix.android.repository.network.api.model.FoodTypeBean;

import java.util.List;

public final class FoodTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
   public final int mode;
   /**
    * Items must be FoodTypeBean, and there must be at least as many as there are tabs; a shorter
    * list makes get throw for the extra positions.
    */
   public final List list;

   public FoodTabConfigurator(List list, int mode) {
      super();
      this.mode = mode;
      this.list = list;
   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      switch (this.mode) {
         case 0: {
            int defaultValue = FoodActivity.DEFAULT_VALUE6;
            List list = this.list;
            E(list, "$list");
            E(tab, "tab");
            tab.setText(((FoodTypeBean) list.get(position)).getName());
            break;
         }
         default: {
            int defaultTabIndex = FoodHomeFragment.DEFAULT_TAB_INDEX;
            List items = this.list;
            E(items, "$list");
            E(tab, "tab");
            tab.setText(((FoodTypeBean) items.get(position)).getName());
         }
      }
   }
}
