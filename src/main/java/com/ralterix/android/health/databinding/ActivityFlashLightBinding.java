/*
 * Inflates activity_flash_light, whose root is a ConstraintLayout, and binds a back control, a
 * flash-light image and a View named flickerView. The constructor finds each by id. It also sets
 * root to rootView and ivTurn to ivFlashLight, so those two pairs share one object.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout activity_flash_light. */
public final class ActivityFlashLightBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout root;
    /**
     * Looked up by id clRoot, unlike root, which is a plain copy. Because findViewById also checks
     * the view it is called on, this returns rootView itself if the root carries that id.
     */
    public final ConstraintLayout clRoot;
    public final View ivBack;
    public final ImageView ivFlashLight;
    public final View flickerView;
    public final ImageView ivTurn;

    public ActivityFlashLightBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
        this.clRoot = rootView.findViewById(R.id.clRoot);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.ivFlashLight = rootView.findViewById(R.id.ivFlashLight);
        this.flickerView = rootView.findViewById(R.id.flickerView);
        // Copies the ivFlashLight lookup from two lines above, so it must stay after that line or
        // ivTurn would be null.
        this.ivTurn = ivFlashLight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFlashLightBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_flash_light, parent, false);
        if (attachToParent) parent.addView(v);
        // The cast requires the root of activity_flash_light to be a ConstraintLayout.
        return new ActivityFlashLightBinding((ConstraintLayout) v);
    }
}
