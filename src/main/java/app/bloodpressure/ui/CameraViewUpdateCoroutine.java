package app.bloodpressure.ui;

import android.view.View;

import com.ralterix.android.health.databinding.ActivityBloodPressureTestNewCameraBinding;
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Resets the camera measuring screen: clears the animation on g, turns the flashlight off, and
 * sets the bound views GONE or VISIBLE.
 */
public final class CameraViewUpdateCoroutine extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public final BloodPressureTestNewCameraActivity activity;

    public CameraViewUpdateCoroutine(BloodPressureTestNewCameraActivity bloodPressureTestNewCameraActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = bloodPressureTestNewCameraActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CameraViewUpdateCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraViewUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(
                        Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // mDataBinding must already be set when this runs. Each of the six reads below repeats the
        // same null check and passes the field name to c.j0.
        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding =
                this.activity.mDataBinding;
        View view = null;
        if (activityBloodPressureTestNewCameraBinding == null) {
            com.bumptech.glide.c.j0("mDataBinding");
            activityBloodPressureTestNewCameraBinding = null;
        }
        // The animation on g is cleared here, and g itself is set GONE at the end, after the
        // other views.
        activityBloodPressureTestNewCameraBinding.g.clearAnimation();
        // The flashlight is switched off as part of the same reset, so leaving this state never
        // leaves the torch on.
        BloodPressureTestNewCameraActivity.setFlashlight(this.activity, false);
        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding2 =
                this.activity.mDataBinding;
        if (activityBloodPressureTestNewCameraBinding2 == null) {
            com.bumptech.glide.c.j0("mDataBinding");
            activityBloodPressureTestNewCameraBinding2 = null;
        }
        // j, c and g are set GONE, while k and h are set VISIBLE. Moving a view from one call to
        // the other changes which group it ends up in.
        activityBloodPressureTestNewCameraBinding2.j.setVisibility(View.GONE);
        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding3 =
                this.activity.mDataBinding;
        if (activityBloodPressureTestNewCameraBinding3 == null) {
            com.bumptech.glide.c.j0("mDataBinding");
            activityBloodPressureTestNewCameraBinding3 = null;
        }
        activityBloodPressureTestNewCameraBinding3.k.setVisibility(View.VISIBLE);
        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding4 =
                this.activity.mDataBinding;
        if (activityBloodPressureTestNewCameraBinding4 == null) {
            com.bumptech.glide.c.j0("mDataBinding");
            activityBloodPressureTestNewCameraBinding4 = null;
        }
        activityBloodPressureTestNewCameraBinding4.h.setVisibility(View.VISIBLE);
        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding5 =
                this.activity.mDataBinding;
        if (activityBloodPressureTestNewCameraBinding5 == null) {
            com.bumptech.glide.c.j0("mDataBinding");
            activityBloodPressureTestNewCameraBinding5 = null;
        }
        activityBloodPressureTestNewCameraBinding5.c.setVisibility(View.GONE);
        ActivityBloodPressureTestNewCameraBinding activityBloodPressureTestNewCameraBinding6 =
                this.activity.mDataBinding;
        // Unlike the earlier reads, this one leaves view null when the binding is null, so the GONE
        // call then meets null.
        if (activityBloodPressureTestNewCameraBinding6 == null) {
            com.bumptech.glide.c.j0("mDataBinding");
        } else {
            view = activityBloodPressureTestNewCameraBinding6.g;
        }
        view.setVisibility(View.GONE);

        return Unit.INSTANCE;
    }
}
