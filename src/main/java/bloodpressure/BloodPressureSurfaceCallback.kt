/*
 * Starts the camera preview on the holder's surface once it exists, then runs a timed measurement
 * in a coroutine whose Job is stored in the surface view's tag. startMeasuring cancels any Job
 * already in that tag before launching a new one, and surfaceDestroyed cancels it, so each call
 * replaces the previous measurement.
 */
package bloodpressure

import android.view.SurfaceHolder
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.bloodpressure.ui.CameraViewUpdateCoroutine
import app.coroutine.BloodPressureResultSuspend
import com.ralterix.android.health.databinding.ActivityBloodPressureTestBinding
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Preview surface of the camera test: once it exists the preview and the timed measurement start. */
class BloodPressureSurfaceCallback(private val activity: BloodPressureTestNewCameraActivity) : SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Without a camera nothing starts, neither the preview nor the measurement.
        val camera = activity.camera ?: return
        camera.setPreviewDisplay(holder)
        camera.startPreview()
        startMeasuring(activity)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        (activity.binding.surfaceView.tag as? Job)?.cancel()
        activity.camera?.stopPreview()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun startMeasuring(activity: BloodPressureTestNewCameraActivity) {
            val surfaceView = activity.binding.surfaceView
            (surfaceView.tag as? Job)?.cancel()
            val result = ActivityBloodPressureTestBinding(activity.binding.mustTipCompleteAny as LinearLayout)
            surfaceView.tag = activity.lifecycleScope.launch {
                BloodPressureTestNewCameraActivity.setFlashlight(activity, true)
                // The wait is measureSeconds in milliseconds, e.g. 30 gives 30000; after it the
                // view update step and then the result step run in order on this coroutine, and a
                // cancel during the wait skips both.
                delay(activity.measureSeconds * 1000L)
                (CameraViewUpdateCoroutine(activity, null) as suspend CoroutineScope.() -> Any?)(this)
                (BloodPressureResultSuspend(result, null) as suspend CoroutineScope.() -> Any?)(this)
            }
        }
    }
}
