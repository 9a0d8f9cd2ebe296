/*
 * Handles taps on the tool screen's entries and the result code that follows. A tap handler with
 * selector 1, 3 or any other value calls AdLoader.show with 2, the activity, a ToolAction, and a
 * second ToolClickHandler with selector 0, 2 or 4 that receives a result code. invoke routes each
 * call to the click path or the result path by selector.
 */
package app.health.prirarix

import android.view.View
import ads.AdLoader
import app.util.time.DialogHelper
import com.ralterix.android.health.ui.activity.FlashLightActivity
import com.ralterix.android.health.ui.activity.GlowStickActivity
import com.ralterix.android.health.ui.activity.ScreenLightActivity
import com.ralterix.android.health.ui.fragment.ToolFragment
import util.AppContextHolder

class ToolClickHandler(
    private val fragment: ToolFragment,
    private val selector: Int,
) : (Any?) -> Unit {

    fun handleResultCode(i: Int) {
        // Only the code -100 leads to an action, and any other result code is ignored.
        if (i == -100) {
            // Selector 4 falls into else and starts GlowStickActivity. Selector 0 checks CAMERA
            // first and, if it is missing, shows a dialog whose ToolAction(4) opens the permission
            // request and then ToolAction(3), which starts the flashlight.
            when (selector) {
                0 -> {
                    if (AppContextHolder.hasPermission(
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
                            ToolAction(fragment, 4)
                        )
                    }
                }

                2 -> {
                    ScreenLightActivity.start(fragment.requireContext())
                }

                else -> {
                    GlowStickActivity.start(fragment.requireContext())
                }
            }
        }
    }

    fun onClick(view: View) {
        when (selector) {
            // Selector 1 pairs ToolAction 2, the flashlight with its permission check, with result
            // handler 0. Selector 3 pairs ToolAction 5, the screen light, with handler 2. Any
            // other selector pairs ToolAction 6, the glow stick, with handler 4.
            1 -> AdLoader.show(
                2,
                fragment.requireActivity(),
                ToolAction(fragment, 2),
                ToolClickHandler(fragment, 0)
            )

            3 -> AdLoader.show(
                2,
                fragment.requireActivity(),
                ToolAction(fragment, 5),
                ToolClickHandler(fragment, 2)
            )

            else -> AdLoader.show(
                2,
                fragment.requireActivity(),
                ToolAction(fragment, 6),
                ToolClickHandler(fragment, 4)
            )
        }
    }

    // Selectors 0, 2 and 4 receive a result code, the others a clicked view
    override fun invoke(value: Any?) {
        when (selector) {
            // For selectors 0, 2 and 4 the value must be a Number, otherwise it must be a View, or
            // the cast throws.
            0, 2, 4 -> handleResultCode((value as Number).toInt())
            else -> onClick(value as View)
        }
    }
}
