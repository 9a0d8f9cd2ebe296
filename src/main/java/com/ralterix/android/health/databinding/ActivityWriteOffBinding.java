/*
 * Binds activity_write_off, a LinearLayout root with one confirm button that the constructor finds
 * by id.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeButton;
import com.ralterix.android.health.R;

/** View binding of layout activity_write_off. */
public final class ActivityWriteOffBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShapeButton btnConfirm;

    /**
     * Only btnConfirm is resolved; if the layout has no such id the field is null and nothing is
     * thrown here.
     */
    public ActivityWriteOffBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.btnConfirm = rootView.findViewById(R.id.btnConfirm);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller adds the root to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWriteOffBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_write_off, parent, false);
        // Attaching requires a non-null parent; the same parent was given to the inflater so the
        // root's layout params are built from it.
        if (attachToParent) parent.addView(v);
        return new ActivityWriteOffBinding((LinearLayout) v);
    }
}
