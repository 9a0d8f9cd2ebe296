/*
 * Builds and shows one of the two filter dialogs for the history fragment. A missing dialog is
 * created from the fragment's current filter type, options and range, then kept on the fragment so
 * later calls reuse it. Before every show, the dialog's selection is reset from the fragment's
 * stored filter state.
 */
package app.health.prirarix

import app.coroutine.FilterResultCallback
import app.coroutine.WheelConfirmCallback
import com.ralterix.android.health.dialog.BloodPressureFilterDialog
import com.ralterix.android.health.dialog.BloodSugarFilterDialog
import com.ralterix.android.health.ui.fragment.HistoryFragment
import kotlin.jvm.internal.Lambda

// 下标 0 显示血糖筛选弹窗，其余显示血压筛选弹窗；弹窗只创建一次
class FilterDialogShower(
    private val fragment: HistoryFragment,
    private val index: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        if (index == 0) {
            val bloodSugarDialog = fragment.bloodSugarFilterDialog
            if (bloodSugarDialog == null) {
                // The dialog is cached on the fragment, so the type, options and range passed here
                // are captured only on the first call. Later changes to them do not reach an
                // existing dialog.
                fragment.bloodSugarFilterDialog = BloodSugarFilterDialog(
                    fragment.requireContext(),
                    fragment.sugarFilterType,
                    fragment.sugarFilterOptions,
                    fragment.sugarFilterRange,
                    WheelConfirmCallback(fragment, 2)
                )
            }
            // This runs on every call, not only after creation, so a reused dialog reopens on
            // whatever `sugarFilterState` the fragment holds now.
            fragment.bloodSugarFilterDialog?.setSelection(fragment.sugarFilterState)
            fragment.bloodSugarFilterDialog?.show()
        } else {
            val bloodPressureDialog = fragment.bloodPressureFilterDialog
            if (bloodPressureDialog == null) {
                // This is built once, like the sugar dialog, with the fragment's pressure type and
                // options as they are at first creation. No range argument is passed.
                fragment.bloodPressureFilterDialog = BloodPressureFilterDialog(
                    fragment.requireContext(),
                    fragment.pressureFilterType,
                    fragment.pressureFilterOptions,
                    FilterResultCallback(fragment, 1)
                )
            }
            // Resetting the selection before `show` keeps a cached dialog in step with the
            // fragment's current `pressureFilterState`.
            fragment.bloodPressureFilterDialog?.setSelection(fragment.pressureFilterState)
            fragment.bloodPressureFilterDialog?.show()
        }
    }
}
