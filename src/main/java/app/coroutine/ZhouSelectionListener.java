/*
 * Picker listener that, in mode 0, turns the selected picker row into a blood oxygen reading on
 * AddBloodOxygenRecordActivity. The ZhouItem value at that position becomes currentValue and is
 * ranked against the activity's limits to pick a status through updateStatus.
 */
package app.coroutine;

import static com.bumptech.glide.c.j0;

import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity;
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity;
import com.ralterix.android.health.views.gallery.IndexZhouTextAdapter;

import picker.SelectionListener;
import picker.ZhouItem;

public final class ZhouSelectionListener implements SelectionListener {
   public final int mode;
   public final BaseActivity activity;

   public ZhouSelectionListener(BaseActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public void onSelected(int position) {
      switch (this.mode) {
         case 0:
            AddBloodOxygenRecordActivity oxygenActivity = (AddBloodOxygenRecordActivity) this.activity;
            IndexZhouTextAdapter adapter = oxygenActivity.zhouTextAdapter;
            if (adapter != null) {
               int value = ((ZhouItem) adapter.items.get(position)).value;
               // currentValue is stored before the value is ranked, so it updates even when no
               // status branch matches.
               oxygenActivity.currentValue = value;
               // Checks run in order: below lowLimit gives 1, normalMin to normalMax inclusive
               // gives 2, above highLimit gives 3. Values between these ranges match no branch and
               // leave the previous status in place. With lowLimit 90, normalMin 95, normalMax 100
               // and highLimit 100, a value of 92 changes nothing, 96 gives 2 and 101 gives 3.
               if (value < oxygenActivity.lowLimit) {
                  AddBloodOxygenRecordActivity.updateStatus(oxygenActivity, 1);
               } else {
                  int normalMin = oxygenActivity.normalMin;
                  int normalMax = oxygenActivity.normalMax;
                  if (normalMin <= value && value <= normalMax) {
                     AddBloodOxygenRecordActivity.updateStatus(oxygenActivity, 2);
                  } else if (value > oxygenActivity.highLimit) {
                     AddBloodOxygenRecordActivity.updateStatus(oxygenActivity, 3);
                  }
               }
               return;
            } else {
               j0("zhouTextAdapter");
               throw null;
            }
         default:
            ((AddBloodSugarRecordActivity) this.activity).getClass();
            j0("zhouTextAdapter");
            throw null;
      }
   }
}
