/*
 * Requests the CAMERA permission through PermissionX and runs action once it is granted, taking a
 * fragment or an activity path according to kind. Kind 11 shows an explanation dialog and hands
 * the result, that dialog and the action to BloodPressureCallbacks. Every other kind casts owner
 * to FragmentActivity and offers a settings prompt when the permission has been permanently
 * denied.
 */
package app.permission

import android.Manifest
import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bloodpressure.ui.BloodPressureCallbacks
import com.permissionx.guolindev.PermissionX
import com.ralterix.android.health.R

/** Confirm of the camera explanation dialog: requests CAMERA, then runs action when granted (kinds 9/10 activity, 11 fragment). */
open class PermissionRequestCallback(val kind: Int, val owner: Any, val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        // Kind 11 needs owner to be a Fragment, and all other kinds need a FragmentActivity; a
        // mismatch throws ClassCastException at the cast.
        if (kind == 11) {
            val fragment = owner as Fragment
            val dialog = Dialog(fragment.requireContext(), R.style.custom_dialog2)
            dialog.setContentView(TextView(fragment.requireContext()).apply {
                setPadding(40, 40, 40, 40)
                text = "相机权限使用说明：用于血压检测时拍摄指尖画面"
            })
            // The explanation is shown before the system prompt and passed on to
            // BloodPressureCallbacks; this method never dismisses it.
            dialog.show()
            PermissionX.init(fragment).permissions(Manifest.permission.CAMERA)
                .request(BloodPressureCallbacks(dialog, action, fragment))
        } else {
            // On this path a plain denial just skips action. Only a permanent denial reaches
            // onForwardToSettings, which shows the prompt to open settings.
            PermissionX.init(owner as FragmentActivity).permissions(Manifest.permission.CAMERA)
                .onForwardToSettings { scope, denied ->
                    scope.showForwardToSettingsDialog(denied, "当前相机权限已被永久拒绝，开启该权限，\n才能正常使用血压检测功能\n是否前往开启？", "确定", "取消")
                }
                .request { granted, _, _ -> if (granted) action() }
        }
    }
}
