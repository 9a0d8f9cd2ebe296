/*
 * Runs the action picked by the viewId given at construction, not by the clicked view. A viewId of
 * 0 closes the camera test activity, and any other value shows the camera-info dialog. Instances
 * serve as plain (View) -> Unit functions: invoke forwards to onClick, which ignores its view
 * argument. The 1 branch and the else branch build the same dialog. They differ only in the codes
 * handed to ViewClickListener for its two buttons, so viewId decides what those buttons get.
 */
package app.bloodpressure.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import app.coroutine.ViewClickListener
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity
import util.ViewUtils

class BloodPressureCameraClickListener(private val activity: BloodPressureTestNewCameraActivity, private val viewId: Int) :
    (View) -> Unit {

    override fun invoke(v: View) {
        onClick(v)
    }

    fun onClick(view: View) {
        // The branch depends only on viewId, so each instance always does the same thing whatever
        // view it is attached to.
        when (viewId) {
            // 关闭
            0 -> {
                activity.finish()
            }
            1 -> {
                val context = activity

                val dialog = Dialog(context, R.style.custom_dialog2)
                val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_camera_info, null)

                // 取消
                val cancelButton: View? = contentView.findViewById(R.id.cancel)
                // The buttons are looked up as nullable, so a layout without this id leaves the
                // button unwired instead of failing.
                cancelButton?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 4)) }

                // 确定
                val confirmButton: View? = contentView.findViewById(R.id.confirm)
                confirmButton?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 5)) }

                dialog.setContentView(contentView)
                // Tapping outside or pressing back dismisses the dialog without running either
                // button's listener.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }
            else -> {
                // Every viewId other than 0 and 1, negatives included, lands here; this branch
                // repeats branch 1 but passes codes 12 and 13.
                val context = activity

                val dialog = Dialog(context, R.style.custom_dialog2)
                val contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_camera_info, null)

                // 取消
                val cancelButton: View? = contentView.findViewById(R.id.cancel)
                cancelButton?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 12)) }

                // 确定
                val confirmButton: View? = contentView.findViewById(R.id.confirm)
                confirmButton?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 13)) }

                dialog.setContentView(contentView)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }
        }
    }


}
