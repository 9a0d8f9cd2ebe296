/*
 * Handles taps on the blood sugar record screen by a type fixed at construction. Type 0 closes the
 * filter popup if it is showing, and any other type opens the storage permission dialog with the
 * export action at index 2.
 */
package app.health.prirarix

import android.view.View
import app.dialog2.PermissionRequests
import com.ralterix.android.health.ui.fragment.BloodSugarRecordFragment

/**
 * 血糖记录点击事件监听器
 * 处理血糖记录页面各个视图的点击事件
 */
internal class BloodSugarRecordClickListener(
    private val fragment: BloodSugarRecordFragment,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                // 处理筛选布局点击事件：弹窗显示时将其关闭
                val popup = fragment.filterDialog.value
                if (popup.isShowing) {
                    popup.dismiss()
                }
            }

            else -> {
                // 处理导出按钮点击事件
                PermissionRequests.showStoragePermissionDialog(fragment.requireActivity(),
                    BloodSugarExportAction(fragment,2)
                )

            }
        }
    }
}
