package app.callback

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.coroutine.VipStatusCoroutine
import com.ralterix.android.health.databinding.ActivityVipBenefitsBinding
import com.ralterix.android.health.databinding.FragmentPhoneBloodPressureSugarBinding
import com.ralterix.android.health.ui.activity.WriteOffActivity
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity
import kotlinx.coroutines.launch

/** No-argument actions handed to dialogs, ads and permission flows; kind picks the body for target. */
class BluetoothStatusCallback(val target: Any, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // feed ad closed: hide its container
            3 -> (target as ViewGroup).visibility = View.GONE
            // saved: leave the form
            7 -> (target as Activity).finish()
            // Bluetooth off: ask the system to turn it on
            9 -> (target as Activity).startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            // login prompt declined: nothing to do on the BMI screen
            10 -> Unit
            // agreement prompt accepted: tick the agreement box
            13 -> (target as ActivityVipBenefitsBinding).agreementCheck.isChecked = true
            // write-off confirmed
            14 -> {
                val activity = target as WriteOffActivity
                activity.lifecycleScope.launch { VipStatusCoroutine(activity)() }
            }
            // camera allowed: open the camera measurement
            15 -> {
                val activity = target as Activity
                activity.startActivity(Intent(activity, BloodPressureTestNewCameraActivity::class.java))
            }
            16 -> {
                val activity = target as BloodPressureTestNewCameraActivity
                if (activity.camera == null) {
                    activity.camera = Camera.open()
                }
                val holder = activity.binding.surfaceView.holder
                if (holder.surface != null && holder.surface.isValid) {
                    activity.camera.setPreviewDisplay(holder)
                    activity.camera.startPreview()
                }
                bloodpressure.BloodPressureSurfaceCallback.startMeasuring(activity)
            }
            // interstitial closed on the phone dashboard: open the phone test
            25 -> (target as FragmentPhoneBloodPressureSugarBinding).root.let { it.context.startActivity(Intent(it.context, BloodPressureTestNewActivity::class.java)) }
            else -> Unit
        }
    }
}
