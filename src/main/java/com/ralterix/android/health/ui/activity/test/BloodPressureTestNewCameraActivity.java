/*
 * Camera stage of the blood-pressure test: on setup it checks the CAMERA permission and either
 * runs a BluetoothStatusCallback at once or shows a dialog whose confirm view leads to it through
 * a PermissionDialogCallback. initListeners wires back, description, flash and restart controls
 * and registers BloodPressureSurfaceCallback on the preview surface. The camera field is shared by
 * setFlashlight and onDestroy, which both skip it while null, and onDestroy stops the preview and
 * releases it.
 */
package com.ralterix.android.health.ui.activity.test;

import app.dialog.ClickActionHandler;

import app.coroutine.ViewClickListener;

import bloodpressure.BloodPressureSurfaceCallback;

import android.app.Dialog;
import android.hardware.Camera;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityBloodPressureTestNewCameraBinding;
import com.ralterix.android.health.ui.BaseActivity;

import util.AppContextHolder;

import app.callback.BluetoothStatusCallback;

import permission.PermissionDialogCallback;

import app.bloodpressure.ui.BluetoothConfirmListener;
import app.bloodpressure.ui.BloodPressureCameraClickListener;
import util.ViewUtils;

public final class BloodPressureTestNewCameraActivity extends BaseActivity {
    public ActivityBloodPressureTestNewCameraBinding binding;
    /**
     * Holds the same binding object as binding; both are set together in createContentView.
     */
    public ActivityBloodPressureTestNewCameraBinding mDataBinding;
    public Camera camera;
    public boolean flashOn;
    public final int measureSeconds = 30;

    public static final int DEFAULT_FLAG = 0;

    /**
     * Takes the activity as a parameter, so code outside the class can call it; it does nothing
     * while camera is null and leaves flashOn unchanged.
     */
    public static final void setFlashlight(BloodPressureTestNewCameraActivity bloodPressureTestNewCameraActivity, boolean enabled) {
        Camera camera2 = bloodPressureTestNewCameraActivity.camera;
        if (camera2 != null) {
            // getParameters and setParameters throw RuntimeException when the camera is released
            // or the mode is unsupported; catching it keeps a failed toggle from crashing the
            // screen.
            try {
                Camera.Parameters parameters = camera2.getParameters();
                if (parameters != null) {
                    // "torch" keeps the LED lit continuously during preview, and "off" turns it
                    // off.
                    parameters.setFlashMode(enabled ? "torch" : "off");
                    camera2.setParameters(parameters);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CameraError", "切换闪光灯失败: " + e.getMessage());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // stopPreview comes before release; the field is not cleared afterwards, so nothing may
        // call into this Camera once onDestroy has run.
        super.onDestroy();
        Camera camera2 = this.camera;
        if (camera2 != null) {
            camera2.stopPreview();
        }
        Camera camera3 = this.camera;
        if (camera3 != null) {
            camera3.release();
        }
    }

    @Override
    public final boolean showsBackButton() {
        return false;
    }

    @Override
    public final View createContentView() {
        ActivityBloodPressureTestNewCameraBinding inflate = ActivityBloodPressureTestNewCameraBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        this.mDataBinding = inflate;
        LinearLayout root = inflate.getRoot();
        c.D(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initImmersionBar() {
    }

    @Override
    public final void addBackButton() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        bar.init();
        checkCameraPermission();
    }

    @Override
    public final void initListeners() {
        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding = this.binding;
        if (activityBloodPressureTestNewCameraBinding != null) {
            ImageView mustBackAny = activityBloodPressureTestNewCameraBinding.mustBackAny;
            c.D(mustBackAny, "mustBackAny");
            ViewUtils.setOnClick(mustBackAny, new BloodPressureCameraClickListener(this, 0));
            TextView mustDescAny = activityBloodPressureTestNewCameraBinding.mustDescAny;
            c.D(mustDescAny, "mustDescAny");
            ViewUtils.setOnClick(mustDescAny, new BloodPressureCameraClickListener(this, 1));
            // mustFlashAny is found by id instead of through a binding field, and the null check
            // lets a layout without it skip flash wiring.
            View findViewById = activityBloodPressureTestNewCameraBinding.getRoot().findViewById(R.id.mustFlashAny);
            if (findViewById != null) {
                ViewUtils.setOnClick(findViewById, new BloodPressureCameraClickListener(this, 2));
            }
            ShapeTextView mustRestartAny = activityBloodPressureTestNewCameraBinding.mustRestartAny;
            c.D(mustRestartAny, "mustRestartAny");
            ViewUtils.setOnClick(mustRestartAny, new ClickActionHandler(11, activityBloodPressureTestNewCameraBinding, this));
            // Surface lifecycle events of the preview go to BloodPressureSurfaceCallback, which is
            // given this activity.
            activityBloodPressureTestNewCameraBinding.surfaceView.getHolder().addCallback(new BloodPressureSurfaceCallback(this));
            return;
        }
        c.j0("mDataBinding");
        throw null;
    }

    public final void checkCameraPermission() {
        BluetoothStatusCallback bluetoothStatusCallback = new BluetoothStatusCallback(this, 16);
        // With the permission already granted the callback runs synchronously and no dialog
        // appears.
        if (AppContextHolder.hasPermission(this, "android.permission.CAMERA")) {
            bluetoothStatusCallback.invoke();
            return;
        }
        // Only the confirm view is given permissionDialogCallback, which wraps the original
        // callback; ivCancel gets a listener holding just the dialog, and closing by back or an
        // outside touch runs neither, so the flow stops there.
        PermissionDialogCallback permissionDialogCallback = new PermissionDialogCallback(10, this, bluetoothStatusCallback);
        Dialog dialog = new Dialog(this, R.style.common_dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_bluetooth_location, null);
        View findViewById = inflate.findViewById(R.id.mustConfirmAny);
        if (findViewById != null) {
            ViewUtils.setOnClick(findViewById, new BluetoothConfirmListener(dialog, permissionDialogCallback, 1));
        }
        View findViewById2 = inflate.findViewById(R.id.ivCancel);
        if (findViewById2 != null) {
            ViewUtils.setOnClick(findViewById2, new ViewClickListener(dialog, 6));
        }
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
}
