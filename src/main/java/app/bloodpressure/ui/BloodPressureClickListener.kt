/*
 * Handles clicks on the blood-pressure test activity, with the action picked by the constructor's
 * viewId. A viewId of 0 finishes the activity, and 1 shows the camera-info dialog with button
 * codes 1 and 2. Any other value takes the camera path, which first checks the CAMERA permission.
 * If the permission is held, it runs BluetoothStatusCallback(activity, 15) at once. If not, it
 * shows a permission dialog whose confirm button carries a PermissionRequestCallback wrapping that
 * same callback, so the callback runs either directly or deferred behind the dialog.
 */
package app.bloodpressure.ui

import android.Manifest
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import app.callback.BluetoothStatusCallback
import app.coroutine.ViewClickListener
import app.permission.PermissionRequestCallback
import util.AppContextHolder
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity
import util.ViewUtils

class BloodPressureClickListener(private val activity: BloodPressureTestNewActivity, private val viewId: Int) :
    (View) -> Unit {

    override fun invoke(v: View) {
        onClick(v)
    }

    fun onClick(view: View) {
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
                cancelButton?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 1)) }

                // 确定
                val confirmButton: View? = contentView.findViewById(R.id.confirm)
                confirmButton?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 2)) }

                dialog.setContentView(contentView)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }
            else -> {

                // Built before the permission check so that one instance serves both the granted
                // case and, wrapped, the request path.
                val launch = BluetoothStatusCallback(activity, 15)

                val provider = activity
                // The permission is checked on every click, so once it has been granted a later
                // click skips the dialog.
                if (AppContextHolder.hasPermission(provider, Manifest.permission.CAMERA)) {
                    launch.invoke()
                } else {

                    // 没有相机权限时弹出权限说明对话框
                    val windowHandle =
                        PermissionRequestCallback(9, activity, launch)
                    // The PermissionRequestCallback above holds code 9 and the launch callback;
                    // only the confirm button receives it, through BluetoothConfirmListener with
                    // launch 0.
                    val dialog = Dialog(activity, R.style.custom_dialog2)
                    val inflater = LayoutInflater.from(activity).inflate(R.layout.dialog_camera_permission, null)
                    val confirmButton: View? = inflater.findViewById(R.id.permission_confirm)
                    confirmButton?.let {
                        ViewUtils.setOnClick(
                            it,
                            BluetoothConfirmListener(
                                dialog = dialog,
                                callback = windowHandle,
                                launch = 0
                            )
                        )
                    }

                    val cancelButton: View? = inflater.findViewById(R.id.permission_cancel)
                    // Cancel gets a plain ViewClickListener with code 3 and is not given the
                    // permission request or the launch callback.
                    cancelButton?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 3)) }

                    dialog.setContentView(inflater)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setCancelable(true)
                    dialog.show()

                }

            }
        }
    }


}
