/*
 * Waits out a 30-second device connection window and then reports a timeout; pollBloodSugarDevice
 * is the public entry point.
 */
package app.coroutine

import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.BloodSugarDeviceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Blocks for 30 seconds, then reports the timeout on the main thread.
private suspend fun bloodSugarPollingContinuation(
    activity: BloodSugarDeviceActivity,
) {
    for (index in 0 until 30) {
        Thread.sleep(1000L)
    }
    // The error toast is switched to Dispatchers.Main because the wait may run on another
    // dispatcher.
    withContext(Dispatchers.Main) {
        activity.toastError(activity.getString(R.string.device_connection_timed_out_please_try_again))
    }
}

suspend fun pollBloodSugarDevice(activity: BloodSugarDeviceActivity) = bloodSugarPollingContinuation(activity)
