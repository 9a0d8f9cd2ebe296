package app.coroutine;

import static com.bumptech.glide.c.E;

import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralterix.android.health.ui.activity.MedicineRecordFragment;
import com.ralterix.android.health.ui.fragment.DataExportFragment;

import callback.PermissionDeniedCallback;
import functional.ObjectFunction;
import functional.ObjectSupplier;
import permission.PermissionScope;

import java.util.ArrayList;

/**
 * One class serving several unrelated callback interfaces; each method either delegates to a
 * library call or sets fixed text.
 */
public final class ExportCallbacks implements PermissionDeniedCallback, TabLayoutMediator.TabConfigurationStrategy,
        ObjectFunction, ObjectSupplier, TrackSelector.InvalidationListener {
   @Override
   public Object apply(Object input) {
      return Mp4Extractor.a((Track) input);
   }

   @Override
   public void onPermissionDenied(PermissionScope scope, ArrayList deniedList) {
      int defaultIndex = MedicineRecordFragment.DEFAULT_INDEX;
      E(scope, "scope");
      // Shown when calendar permission is denied; the message asks the user to turn the permission
      // on to use this feature.
      scope.showReason("日历权限已被拒绝，如需使用此功能请去开启该权限", deniedList);
   }

   @Override
   public Object get() {
      return DefaultPlaybackSessionManager.a();
   }

   @Override
   public void onConfigureTab(TabLayout.Tab tab, int position) {
      int DEFAULT_TAB_INDEX = DataExportFragment.DEFAULT_TAB_INDEX;
      E(tab, "tab");
      // Exactly two labels: position 0 is blood sugar records, every other position blood pressure
      // records.
      tab.setText(position == 0 ? "血糖记录" : "血压记录");
   }

   @Override
   public void onTrackSelectionsInvalidated() {
      DownloadHelper.b();
   }
}
