package app.bloodpressure.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity

/** Camera permission held: opens the camera measurement from the test fragment. */
class CameraLaunchAction(private val fragment: Fragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), BloodPressureTestNewCameraActivity::class.java))
    }
}
