/*
 * Handles the history screen's actions by index. Indices 0..4 treat the argument as the clicked
 * View. They open a filter dialog behind the storage permission dialog, open the VIP page, or load
 * status data in the fragment's lifecycle scope and show it in a dialog. Any other index treats
 * the argument as a no-argument callback and gates it behind an ad or the VIP page.
 */
package app.health.prirarix

import android.content.Intent
import android.view.View
import ads.AdLoader
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.dialog2.PermissionRequests
import app.util.time.DialogHelper
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.HistoryFragment
import kotlin.jvm.internal.Lambda

// 下标 0..4 接收被点击的 View，其余下标接收关闭弹窗的回调
class HistoryActionClick(
    private val fragment: HistoryFragment,
    private val index: Int
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(v: Any) {
        // For these indices the argument must be a `() -> Unit`; anything else makes the cast
        // throw `ClassCastException`.
        if (index !in 0..4) {
            @Suppress("UNCHECKED_CAST")
            val callback = v as () -> Unit
            // Indices 5 and 7 both request ad type 2 and differ only in the variant (0 or 1) given
            // to the reward and fail actions. Those actions receive the callback.
            if (index == 5) {
                AdLoader.showAd(2, fragment.requireActivity(), AdRewardAction(fragment, callback, 0), AdFailAction(fragment, callback, 0))
            } else if (index == 7) {
                AdLoader.showAd(2, fragment.requireActivity(), AdRewardAction(fragment, callback, 1), AdFailAction(fragment, callback, 1))
            } else {
                if (!fragment.isVip()) fragment.startActivity(Intent(fragment.activity, VipBenefitsActivity::class.java))
                callback()
            }
        } else {
            val viewV = v as View
            when (index) {
                // Indices 0 and 3 share the permission step and pass a `FilterDialogShower` with
                // index 0 (sugar filter) or 1 (pressure filter).
                0 -> PermissionRequests.showStoragePermissionDialog(fragment.requireActivity(), FilterDialogShower(fragment, 0))
                1 -> if (!fragment.isVip()) fragment.startActivity(Intent(fragment.activity, VipBenefitsActivity::class.java))
                // The status list is fetched by a suspend call, so it runs in the fragment's
                // `lifecycleScope`. That scope is cancelled when the fragment's lifecycle is
                // destroyed.
                2 -> fragment.lifecycleScope.launch { DialogHelper.showBloodPressureDialog(fragment.requireContext(), fetchBloodPressureStatus(fragment)) }
                3 -> PermissionRequests.showStoragePermissionDialog(fragment.requireActivity(), FilterDialogShower(fragment, 1))
                else -> fragment.lifecycleScope.launch { DialogHelper.showBloodSugarDialog(fragment.requireContext(), loadBloodSugarStatusForDialog(fragment)) }
            }
        }
    }
}
