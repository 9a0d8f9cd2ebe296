/*
 * Receives the picture selector's result for the add-medicine screen: the first chosen item's path
 * is stored on the activity as imagePath, and a non-empty path is loaded with Glide into the
 * medicine image view. Cancelling changes nothing.
 */
package app.coroutine;

import static com.bumptech.glide.c.E;
import static com.bumptech.glide.c.j0;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ralterix.android.health.databinding.ActivityAddMedicineRecordBinding;
import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public final class AddMedicineImageCallback implements OnResultCallbackListener {
   public final AddMedicineRecordActivity activity;

   public AddMedicineImageCallback(AddMedicineRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(ArrayList result) {
      E(result, "result");
      // Only the first item is read; an empty list would make get(0) throw.
      String path = ((LocalMedia) result.get(0)).getAvailablePath();
      AddMedicineRecordActivity act = this.activity;
      // imagePath is overwritten before the check, so a null or empty path clears it while the
      // view keeps its previous picture.
      act.imagePath = path;
      if (path != null) {
         if (path.length() != 0) {
            RequestBuilder request = Glide.with(act).load(act.imagePath);
            ActivityAddMedicineRecordBinding binding = act.mDataBinding;
            if (binding == null) {
               j0("mDataBinding");
               throw null;
            } else {
               request.into(binding.ivMedicine);
            }
         }
      }
   }

   @Override
   public void onCancel() {
   }
}
