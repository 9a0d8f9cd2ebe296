/*
 * Serves two library callbacks from one object. When calendar permission has been denied,
 * PermissionX is asked to show its go-to-settings dialog with a fixed explanation and confirm and
 * cancel labels. For the export tabs, position 0 is titled as blood sugar records and every other
 * position as blood pressure records.
 */
package app.coroutine;

import static com.bumptech.glide.c.E;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralterix.android.health.ui.activity.MedicineRecordFragment;
import com.ralterix.android.health.ui.fragment.DataExportFragment;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.ArrayList;
import java.util.List;

public final class ExportCallbacks implements ForwardToSettingsCallback, TabLayoutMediator.TabConfigurationStrategy {
   @Override
   public void onForwardToSettings(ForwardScope scope, List deniedList) {
      int defaultIndex = MedicineRecordFragment.DEFAULT_INDEX;
      E(scope, "scope");
      scope.showForwardToSettingsDialog(deniedList, "日历权限已被拒绝，如需使用此功能请去开启该权限", "确定", "取消");
   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      int DEFAULT_TAB_INDEX = DataExportFragment.DEFAULT_TAB_INDEX;
      E(tab, "tab");
      // Any position other than 0 gets the blood pressure title, so a third tab would repeat it.
      tab.setText(position == 0 ? "血糖记录" : "血压记录");
   }
}
