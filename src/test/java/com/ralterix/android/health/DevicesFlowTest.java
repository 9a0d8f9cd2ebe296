/*
 * Robolectric tests of the two measuring flows: the camera blood-pressure test from intro to
 * result and restart, and the glucometer start with Bluetooth off and on. Time is driven by idling
 * the main looper for whole seconds of simulated time, so each assertion reflects the screen after
 * that much time. Measured readings are checked against inclusive ranges, not exact values. The
 * glucometer timeout test also polls in real time, because the device search completes off the
 * main looper.
 */
package com.ralterix.android.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralterix.android.health.databinding.ActivityBloodPressureTestBinding;
import com.ralterix.android.health.ui.activity.BloodSugarDeviceActivity;
import com.ralterix.android.health.ui.activity.BloodSugarTestActivity;
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity;
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DevicesFlowTest {

    private static void idle(long seconds) {
        // Runs every main-looper task due within the given number of simulated seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertInRange(TextView view, float low, float high) {
        // Text that is not a number throws NumberFormatException, which fails the test.
        float value = Float.parseFloat(view.getText().toString());
        assertTrue(view.getText() + " not in " + low + ".." + high, value >= low && value <= high);
    }

    private static void assertResultInRange(BloodPressureTestNewCameraActivity camera) {
        // Wraps the completion layout in the result binding to reach its text views; the cast
        // fails unless that view is a LinearLayout.
        ActivityBloodPressureTestBinding result = new ActivityBloodPressureTestBinding(
                (android.widget.LinearLayout) camera.binding.mustTipCompleteAny);
        assertEquals(View.VISIBLE, camera.binding.mustTipCompleteAny.getVisibility());
        assertEquals(View.VISIBLE, camera.binding.mustRestartAny.getVisibility());
        // The status must read the completed-test text exactly.
        assertEquals("检测完成", result.tvTestStatus.getText().toString());
        // Systolic must lie in 85 to 139, diastolic in 55 to 90 and the decimal value in 3.5 to
        // 7.8, all inclusive.
        assertInRange(result.tvSystolic, 85, 139);
        assertInRange(result.tvDiastolic, 55, 90);
        assertInRange(result.tvDecimalValue, 3.5f, 7.8f);
        // The flash is off again once a measurement has finished.
        assertEquals("off", camera.camera.getParameters().getFlashMode());
    }

    @Test
    public void cameraTestMeasuresToResultAndRestarts() {
        Application app = ApplicationProvider.getApplicationContext();
        // Camera permission is granted up front, so the camera screen does not stop at a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        BloodPressureTestNewActivity intro = Robolectric.buildActivity(BloodPressureTestNewActivity.class).setup().get();
        intro.binding.mustStartAny.performClick();
        // The start button only records an intent, and the camera screen is built from that
        // intent, so its extras carry over.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(BloodPressureTestNewCameraActivity.class.getName(), next.getComponent().getClassName());

        BloodPressureTestNewCameraActivity camera = Robolectric.buildActivity(BloodPressureTestNewCameraActivity.class, next).setup().get();
        SurfaceHolder holder = camera.binding.surfaceView.getHolder();
        // The fake surface holder never creates a surface on its own, so each registered callback
        // is told by hand; a camera must be open afterwards.
        for (SurfaceHolder.Callback callback : shadowOf(camera.binding.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertNotNull(camera.camera);
        // Measuring runs with the flash in torch mode.
        assertEquals("torch", camera.camera.getParameters().getFlashMode());
        idle(10);
        // After 10 s the result is still hidden; 21 s more, 31 s in total, reaches the completed
        // state.
        assertEquals(View.GONE, camera.binding.mustTipCompleteAny.getVisibility());
        idle(21);
        assertResultInRange(camera);

        // Restart hides the result, shows the tip again and turns the torch back on, and a further
        // 31 s measures again from the start.
        camera.binding.mustRestartAny.performClick();
        assertEquals(View.GONE, camera.binding.mustTipCompleteAny.getVisibility());
        assertEquals(View.VISIBLE, camera.binding.mustTipAny.getVisibility());
        assertEquals("torch", camera.camera.getParameters().getFlashMode());
        idle(31);
        assertResultInRange(camera);
    }

    @Test
    public void glucometerWithBluetoothOffShowsTip() {
        // The default adapter is shadowed, so its enabled flag decides which branch the start
        // button takes.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BloodSugarTestActivity activity = Robolectric.buildActivity(BloodSugarTestActivity.class).setup().get();
        activity.binding.stvStartTest.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // Exactly one view in the dialog must carry the Bluetooth tip text, and no activity may
        // have started.
        dialog.getWindow().getDecorView().findViewsWithText(found, "测血糖需要开启蓝牙：", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void glucometerWithBluetoothOnSearchesThenTimesOut() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BloodSugarTestActivity activity = Robolectric.buildActivity(BloodSugarTestActivity.class).setup().get();
        activity.binding.stvStartTest.performClick();
        // With Bluetooth on, the start button goes straight to the device screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BloodSugarDeviceActivity.class.getName(), next.getComponent().getClassName());

        BloodSugarDeviceActivity device = Robolectric.buildActivity(BloodSugarDeviceActivity.class, next).setup().get();
        assertEquals("正在搜索设备…", device.mDataBinding.tvDeviceStatus.getText().toString());
        assertEquals(View.VISIBLE, device.mDataBinding.llLoadingDot.getVisibility());
        // Polls up to 400 times: each round idles the looper and then sleeps 100 ms of real time,
        // stopping at the first toast, so the wait is at most about 40 s.
        for (int i = 0; i < 400 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // One more idle flushes UI updates posted along with the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设备连接超时，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无可用设备", device.mDataBinding.tvDeviceStatus.getText().toString());
        assertEquals("重新连接", device.mDataBinding.stvBsDeviceConnect.getText().toString());
        assertEquals(View.VISIBLE, device.mDataBinding.stvBsDeviceConnect.getVisibility());
        // After the timeout the status shows the no-device text, the connect button shows its
        // retry label, and exactly one connect attempt was made.
        assertEquals(1, device.connectAttempts);
    }
}
