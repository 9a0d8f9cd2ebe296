/*
 * Inflates activity_blood_pressure_test_new_camera and binds a back icon, a description label, a
 * restart control, a SurfaceView and several plain View panels. The constructor finds each view
 * once by id. It then fills five one-letter fields by copying fields it has already set, so each
 * one-letter name and its longer counterpart point at the same view object.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout activity_blood_pressure_test_new_camera. */
public final class ActivityBloodPressureTestNewCameraBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView mustBackAny;
    /**
     * Typed only as View, so callers get just the View methods here, such as visibility, without a
     * cast.
     */
    public final View mustBackgroundAny;
    public final TextView mustDescAny;
    public final View mustLoadingAny;
    public final ShapeTextView mustRestartAny;
    public final View mustTipAny;
    public final View mustTipCompleteAny;
    /**
     * SurfaceView from the platform. Its drawing surface is reached through getHolder() and is
     * created separately from this binding.
     */
    public final SurfaceView surfaceView;
    /**
     * Set from mustBackgroundAny, so c is the same object. In the same way g is mustLoadingAny, h
     * is mustRestartAny, j is mustTipAny and k is mustTipCompleteAny.
     */
    public final View c;
    public final View g;
    public final ShapeTextView h;
    public final View j;
    public final View k;

    public ActivityBloodPressureTestNewCameraBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.mustBackAny = rootView.findViewById(R.id.mustBackAny);
        this.mustBackgroundAny = rootView.findViewById(R.id.mustBackgroundAny);
        this.mustDescAny = rootView.findViewById(R.id.mustDescAny);
        this.mustLoadingAny = rootView.findViewById(R.id.mustLoadingAny);
        this.mustRestartAny = rootView.findViewById(R.id.mustRestartAny);
        this.mustTipAny = rootView.findViewById(R.id.mustTipAny);
        this.mustTipCompleteAny = rootView.findViewById(R.id.mustTipCompleteAny);
        this.surfaceView = rootView.findViewById(R.id.surfaceView);
        // These five copies read fields assigned above. They must come after the findViewById
        // calls, or each copy would be null.
        this.c = mustBackgroundAny;
        this.g = mustLoadingAny;
        this.h = mustRestartAny;
        this.j = mustTipAny;
        this.k = mustTipCompleteAny;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodPressureTestNewCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodPressureTestNewCameraBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_blood_pressure_test_new_camera, parent, false);
        if (attachToParent) parent.addView(v);
        // The cast requires the layout root to be a LinearLayout. All lookups then happen in the
        // constructor.
        return new ActivityBloodPressureTestNewCameraBinding((LinearLayout) v);
    }
}
