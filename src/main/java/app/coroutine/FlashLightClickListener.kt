/*
 * Handles taps on the flashlight screen, chosen by the mode fixed at construction. Modes 0 and 1
 * close the activity, and any other mode toggles the torch through the activity's camera2
 * CameraManager. The activity's flashOn flag is shared state: it is flipped, passed to
 * setTorchMode, and flipped back if that call throws, so it keeps matching the torch. The icon and
 * background are redrawn only after a successful switch.
 */
package app.coroutine

import android.hardware.camera2.CameraAccessException
import android.view.View
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.FlashLightActivity

//------------------------------------------------------------------------------------------
// 处理 FlashLightActivity 中点击事件的 Lambda：mode 为 0、1 时关闭页面，其余切换闪光灯
//------------------------------------------------------------------------------------------
class FlashLightClickListener(
    val activity: FlashLightActivity,
    val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.finish()
            }
            else -> { // 切换闪光灯
                val id = activity.cameraId
                val cm = activity.cameraManager
                // Until the activity has both a camera id and a manager, a tap does nothing and
                // flashOn stays as it was.
                if (id == null || cm == null) return

                // The flag is flipped before the call so that it holds the requested state; for
                // example, false becomes true and asks for the torch to turn on.
                activity.flashOn = !activity.flashOn
                try {
                    cm.setTorchMode(id, activity.flashOn)
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                    // Restoring the flag and returning leaves the UI showing the previous state,
                    // which the torch still has.
                    activity.flashOn = !activity.flashOn
                    return
                }

                // 更新UI
                val isOn = activity.flashOn
                val flashIv = activity.mDataBinding.ivTurn
                val flickerView = activity.mDataBinding.flickerView
                // On shows the light-source background with the open icon; off shows a black
                // background with the closed icon.
                if (isOn) {
                    flickerView.setBackgroundResource(R.drawable.icon_light_source_map)
                    flashIv.setImageResource(R.drawable.flashlight_open)
                } else {
                    flickerView.setBackgroundResource(R.color.black)
                    flashIv.setImageResource(R.drawable.flashlight_close)
                }
            }
        }
    }
}
