/*
 * Switches the test tab fragment between tabs, or shows the camera-info dialog, as chosen by the
 * viewId fixed at construction. Each tab branch writes fragment.currentTab before calling
 * switchTab, so switchTab already sees the new value. When that tab is already current, both steps
 * are skipped.
 */
package app.bloodpressure.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import app.coroutine.ViewClickListener
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.test.TestTabFragment
import util.ViewUtils

class TestTabClickListener(private val fragment: TestTabFragment, private val viewId: Int) : (View) -> Unit {

    override fun invoke(v: View) {
        onClick(v)
    }

    fun onClick(view: View) {
        when (viewId) {

            0 -> {
                // The guard makes a repeat click on the active tab do nothing. Example: with
                // currentTab 0, viewId 0 does nothing; with currentTab 2, it sets 0 and calls
                // switchTab(true, false).
                if (fragment.currentTab != 0) {
                    fragment.currentTab = 0
                    fragment.switchTab(true, false)
                }
            }
            1 -> {
                // If defaultTab is 0, this branch and branch 0 target the same tab but pass
                // different first arguments to switchTab.
                if (fragment.currentTab != fragment.defaultTab) {
                    fragment.currentTab = fragment.defaultTab
                    fragment.switchTab(false, false)
                }
            }
            else -> {
                // Any viewId other than 0 and 1 opens the camera-info dialog with button codes 9
                // and 10.
                val dialog = Dialog(fragment.requireContext(), R.style.custom_dialog2)
                val contentView: View = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_camera_info, null)

                // 取消
                val cancelButton: View? = contentView.findViewById(R.id.cancel)
                cancelButton?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 9)) }

                // 确定
                val confirmButton: View? = contentView.findViewById(R.id.confirm)
                confirmButton?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 10)) }

                dialog.setContentView(contentView)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }

        }
    }


}
