/*
 * Opens the camera for a single image capture, and the picture result goes to
 * AddMedicineImageCallback.
 */
package app.coroutine

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ralterix.android.health.ui.activity.AddMedicineRecordActivity

/** Camera permission granted: take the medicine photo. */
class PermissionCallback(private val activity: AddMedicineRecordActivity) : () -> Unit {
    /**
     * The unchecked cast lets AddMedicineImageCallback act as the LocalMedia listener that
     * forResult expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).forResult(AddMedicineImageCallback(activity) as OnResultCallbackListener<LocalMedia>)
    }
}
