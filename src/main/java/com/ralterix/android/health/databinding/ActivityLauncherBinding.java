/*
 * Binds the activity_launcher layout, exposing its ConstraintLayout root under two names and the
 * progress bar found under it.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout activity_launcher. */
public final class ActivityLauncherBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView, assigned from the constructor argument; both names refer to the one
     * root view.
     */
    public final ConstraintLayout root;
    public final ProgressBar progressBar;

    /**
     * Only the progress bar needs a lookup, since root is the argument itself; if the layout has
     * no progressBar id the field is null.
     */
    public ActivityLauncherBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_launcher, parent, false);
        // addView needs a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(v);
        return new ActivityLauncherBinding((ConstraintLayout) v);
    }
}
