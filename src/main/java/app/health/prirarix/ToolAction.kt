/*
 * Runs one step of the tool screen's flows, chosen by selector. A step either starts the
 * flashlight, screen light or glow stick activity, or goes through a camera permission check or
 * dialog first. Permission steps chain by passing new ToolAction instances as callbacks. For
 * example, selector 2 without camera permission shows a dialog whose action is selector 1. That
 * shows the permission dialog whose action is selector 0, which starts FlashLightActivity.
 */
package app.health.prirarix

import app.dialog2.PermissionRequests
import app.util.time.DialogHelper
import com.ralterix.android.health.ui.activity.FlashLightActivity
import com.ralterix.android.health.ui.activity.GlowStickActivity
import com.ralterix.android.health.ui.activity.ScreenLightActivity
import com.ralterix.android.health.ui.fragment.ToolFragment
import util.AppContextHolder

// The selector picks which tool screen or permission step runs
class ToolAction(
    private val fragment: ToolFragment,
    private val selector: Int,
) : () -> Unit {

    override fun invoke() {
        when (selector) {
            0 -> FlashLightActivity.start(fragment.requireContext())
            1 -> PermissionRequests.showCameraPermissionDialog(
                fragment.requireActivity(),
                ToolAction(fragment, 0)
            )

            // When CAMERA is already granted, both dialogs are skipped and the flashlight starts
            // at once.
            2 -> if (AppContextHolder.hasPermission(
                    fragment.requireContext(),
                    android.Manifest.permission.CAMERA
                )
            ) {
                FlashLightActivity.start(fragment.requireContext())
            } else {
                DialogHelper.showTwoLineDialog(
                    fragment.requireContext(),
                    "权限提示",
                    "打开闪光灯功能需要相机权限，请授予相机权限",
                    ToolAction(fragment, 1)
                )
            }

            3 -> FlashLightActivity.start(fragment.requireContext())
            4 -> PermissionRequests.showCameraPermissionDialog(
                fragment.requireActivity(),
                ToolAction(fragment, 3)
            )

            // Selector 6, and any value not listed above, falls to else and starts
            // GlowStickActivity.
            5 -> ScreenLightActivity.start(fragment.requireContext())
            else -> GlowStickActivity.start(fragment.requireContext())
        }
    }
}
