/*
 * Inflates activity_blood_sugar_device and binds a status icon and label, a LinearLayout of
 * loading dots, a ShapeLinearLayout panel and a ShapeTextView connect control. All of them are
 * found once by id in the constructor.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout activity_blood_sugar_device. */
public final class ActivityBloodSugarDeviceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivDeviceStatus;
    public final TextView tvDeviceStatus;
    /**
     * Only the container is bound. Individual dots inside it have no fields and must be reached
     * through this LinearLayout's children.
     */
    public final LinearLayout llLoadingDot;
    /**
     * ShapeLinearLayout and ShapeTextView come from com.allen.library. The views with these ids
     * must be of those types, or the implicit cast from findViewById fails.
     */
    public final ShapeLinearLayout llBsNoDevice;
    public final ShapeTextView stvBsDeviceConnect;

    /**
     * Every field depends on rootView already holding the inflated tree. Passing an empty
     * LinearLayout leaves all five child fields null.
     */
    public ActivityBloodSugarDeviceBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivDeviceStatus = rootView.findViewById(R.id.ivDeviceStatus);
        this.tvDeviceStatus = rootView.findViewById(R.id.tvDeviceStatus);
        this.llLoadingDot = rootView.findViewById(R.id.llLoadingDot);
        this.llBsNoDevice = rootView.findViewById(R.id.llBsNoDevice);
        this.stvBsDeviceConnect = rootView.findViewById(R.id.stvBsDeviceConnect);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodSugarDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodSugarDeviceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and leaves attaching to the next line, so a non-null
        // parent only provides layout params unless attachToParent is true.
        View v = inflater.inflate(R.layout.activity_blood_sugar_device, parent, false);
        if (attachToParent) parent.addView(v);
        return new ActivityBloodSugarDeviceBinding((LinearLayout) v);
    }
}
