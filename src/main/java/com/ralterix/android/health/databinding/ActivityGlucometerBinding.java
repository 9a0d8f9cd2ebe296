/*
 * Wraps the inflated activity_glucometer layout, whose root must be a LinearLayout, and keeps
 * direct references to its back image and its RecyclerView so callers skip repeated view lookups.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout activity_glucometer. */
public final class ActivityGlucometerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final RecyclerView rvGlucometer;

    /**
     * Looks both children up once, by id, anywhere under the given root; a field stays null if the
     * layout has no view with that id.
     */
    public ActivityGlucometerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.rvGlucometer = rootView.findViewById(R.id.rvGlucometer);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGlucometerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root from its layout
        // attributes, and nothing is attached; the caller places the root itself.
        View v = inflater.inflate(R.layout.activity_glucometer, null, false);
        // The cast throws ClassCastException if the layout's root is ever changed from a
        // LinearLayout.
        return new ActivityGlucometerBinding((LinearLayout) v);
    }
}
