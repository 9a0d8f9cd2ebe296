/*
 * Handles the clickable controls of the blood-sugar test screen by type. Type 0 closes the
 * activity, and type 1 opens the device screen only after a Bluetooth check. Any other type opens
 * the glucometer screen.
 */
package app.coroutine

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import app.callback.BluetoothStatusCallback
import app.util.time.DialogHelper
import com.ralterix.android.health.ui.activity.BloodSugarDeviceActivity
import com.ralterix.android.health.ui.activity.BloodSugarTestActivity
import com.ralterix.android.health.ui.activity.GlucometerActivity

class BloodSugarTestClickHandler(
    val activity: BloodSugarTestActivity,
    val type: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            1 -> {
                // getDefaultAdapter returns null on hardware without Bluetooth, so a null adapter
                // is treated the same as a disabled one.
                val adapter = BluetoothAdapter.getDefaultAdapter()
                // When Bluetooth is missing or off, the device screen is not opened. Instead a tip
                // dialog is shown, and BluetoothStatusCallback type 9 handles the user's response.
                if (adapter == null || !adapter.isEnabled) {
                    val callback = BluetoothStatusCallback(activity, 9)
                    DialogHelper.showBluetoothTipDialog(activity, callback)
                } else {
                    activity.startActivity(Intent(activity, BloodSugarDeviceActivity::class.java))
                }
            }
            else -> activity.startActivity(Intent(activity, GlucometerActivity::class.java))
        }
    }
}
