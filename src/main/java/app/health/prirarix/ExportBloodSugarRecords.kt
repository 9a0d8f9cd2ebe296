/*
 * Handles an export request on a HistoryFragment by fetching the blood sugar records for the given
 * params. It then shows a tip, runs the export, or offers a VIP dialog. If the fetch is not a
 * Success, nothing is shown at all.
 */
package app.health.prirarix

import com.ralterix.android.repository.ApiResult.Success
import com.ralterix.android.health.dialog.VipBenefitsDialog
import com.ralterix.android.health.ui.fragment.HistoryFragment
import com.ralterix.android.repository.network.api.model.BloodSugarResponse
import app.dialog2.showFragmentTipWithType

import java.util.HashMap

suspend fun HistoryFragment.exportBloodSugarRecords(params: HashMap<*, *>) {
    val result = bloodSugarViewModel.fetchRecordList(params)
    if (result is Success) {
        val result1: BloodSugarResponse = result.data
        val bloodSugarList = result1.list
        when {
            // The filter check runs after the fetch, so an unset filter (-1) still costs one
            // request, and its tip takes precedence over the empty-list tip.
            selectedFilterTime == -1 -> {
                showFragmentTipWithType("请选择要导出的筛选时间")
            }
            bloodSugarList.isEmpty() -> {
                showFragmentTipWithType("当前没有可导出的记录！")
            }
            else -> {
                // Users without VIP access get the dialog, with HistoryActionClick ids 7 and 8 for
                // its two buttons, and no export from this call.
                if (hasVipAccess()) {
                    exportRecords()
                } else {
                    var context=requireContext()
                    var onPositiveClick=HistoryActionClick(this,7)
                    var onNegativeClick=HistoryActionClick(this,8)
                    VipBenefitsDialog(context, onPositiveClick,onNegativeClick).show()
                }

            }
        }
    }
}
