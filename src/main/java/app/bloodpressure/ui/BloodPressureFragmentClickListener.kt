/*
 * Handles a click on the blood-pressure test fragment by running CameraLaunchAction(fragment, 1),
 * gated on the CAMERA permission. With the permission the action is invoked directly. Without it,
 * a permission dialog is shown whose confirm button holds a PermissionRequestCallback (code 11)
 * wrapping the action. There is no viewId, so every click takes this path.
 */
package app.bloodpressure.ui

import android.Manifest
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import app.coroutine.ViewClickListener
import app.permission.PermissionRequestCallback
import util.AppContextHolder
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewFragment
import util.ViewUtils

class BloodPressureFragmentClickListener(private val fragment: BloodPressureTestNewFragment) : (View) -> Unit {

    override fun invoke(v: View) {

        val grantPermissionAction = CameraLaunchAction(fragment, 1)
        // requireContext throws when the fragment is not attached, so this listener must only fire
        // while the fragment is added.
        if (!AppContextHolder.hasPermission(fragment.requireContext(), Manifest.permission.CAMERA)) {

            val launch = PermissionRequestCallback(11, fragment, grantPermissionAction)

            // 没有相机权限时弹出权限说明对话框
            val context = fragment.requireContext()
            val dialog = Dialog(context, R.style.custom_dialog2)

            val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_camera_permission, null)

            val confirmView: View? = contentView.findViewById(R.id.permission_confirm)
            confirmView?.let { ViewUtils.setOnClick(it, BluetoothConfirmListener(dialog, launch, 2)) }

            val cancelView: View? = contentView.findViewById(R.id.permission_cancel)
            cancelView?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 7)) }

            val appInfoView: View? = contentView.findViewById(R.id.app_info)
            // Unlike the activity's permission dialog, this one also wires an app_info view with
            // code 8; a layout without it leaves it unwired.
            appInfoView?.let { ViewUtils.setOnClick(it, ViewClickListener(dialog, 8)) }

            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.show()
        } else {
            grantPermissionAction.invoke()
        }
    }



}
