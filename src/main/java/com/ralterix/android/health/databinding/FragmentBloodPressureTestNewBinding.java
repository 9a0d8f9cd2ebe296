/*
 * Binds layout fragment_blood_pressure_test_new, whose root must be a NestedScrollView. Only one
 * child is kept, the ShapeTextView with id mustStartAny, which the constructor finds itself from
 * the root.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout fragment_blood_pressure_test_new. */
public final class FragmentBloodPressureTestNewBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ShapeTextView mustStartAny;

    public FragmentBloodPressureTestNewBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        // Returns null if the id is absent from the tree, and throws ClassCastException if the
        // view under that id is not a ShapeTextView.
        this.mustStartAny = rootView.findViewById(R.id.mustStartAny);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBloodPressureTestNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBloodPressureTestNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is attached by addView below, not by the inflater, so v is always the layout
        // root that the constructor needs.
        View v = inflater.inflate(R.layout.fragment_blood_pressure_test_new, parent, false);
        if (attachToParent) parent.addView(v);
        // Cast fails with ClassCastException unless the layout's root element is a
        // NestedScrollView.
        return new FragmentBloodPressureTestNewBinding((NestedScrollView) v);
    }
}
