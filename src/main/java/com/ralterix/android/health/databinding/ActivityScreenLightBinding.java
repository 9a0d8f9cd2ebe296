/*
 * Binds activity_screen_light, whose ConstraintLayout root holds a back button, a background
 * image, a switch and an off label, plus a title bar and a shape view. The back button, switch,
 * image and off label are found in inflate and handed to the constructor, while the title bar and
 * shape view are looked up inside the constructor, so both places must match the layout ids.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout activity_screen_light. */
public final class ActivityScreenLightBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Filled from the view with id statusBar in the constructor.
     */
    public final ConstraintLayout titleBar;
    public final AppCompatImageView btnBack;
    public final ImageView ivLightbg;
    public final View shapeView;
    public final ShapeTextView ivLightSwitch;
    public final ShapeTextView tvLightOff;
    /**
     * Another name for ivLightbg; both fields hold the same ImageView, so a change through either
     * affects the one view.
     */
    public final ImageView lightImage;

    /**
     * Parameter order is root, back button, switch, background image, off label; ivLightSwitch and
     * tvLightOff share the type ShapeTextView, so inflate must pass them in this order or they
     * bind the wrong way round with no error.
     */
    public ActivityScreenLightBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack, @NonNull ShapeTextView ivLightSwitch, @NonNull ImageView ivLightbg, @NonNull ShapeTextView tvLightOff) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivLightSwitch = ivLightSwitch;
        this.ivLightbg = ivLightbg;
        this.tvLightOff = tvLightOff;
        this.titleBar = rootView.findViewById(R.id.statusBar);
        this.shapeView = rootView.findViewById(R.id.shapeView);
        this.lightImage = ivLightbg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScreenLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenLightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_screen_light, parent, false);
        if (attachToParent) parent.addView(v);
        // Each lookup result is matched to a parameter by position; for the two ShapeTextView
        // arguments neither the compiler nor the runtime cast can catch a mix-up.
        return new ActivityScreenLightBinding((ConstraintLayout) v, v.findViewById(R.id.btnBack), v.findViewById(R.id.ivLightSwitch), v.findViewById(R.id.ivLightbg), v.findViewById(R.id.tvLightOff));
    }
}
