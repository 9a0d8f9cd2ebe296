/*
 * Saves an avatar through the activity's view model under a millisecond-timestamp file name. A
 * 1.5-second success tip appears only when a non-null URI comes back; a null result shows nothing.
 */
package app.coroutine

import app.dialog2.showTipWithDuration
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.ContactServiceActivity

class SaveAvatarCoroutine(private val activity: ContactServiceActivity) {

    suspend operator fun invoke() {

        val viewModel = activity.lazyValue.value
        // 文件名为当前时间的毫秒值
        val fileName = System.currentTimeMillis().toString() + ".jpg"

        val uri = viewModel.saveAvatar(activity, fileName)
        if (uri != null) {
            showTipWithDuration(activity, activity.resources.getText(R.string.data_save_success), 1500L, null)
        }
    }

}
