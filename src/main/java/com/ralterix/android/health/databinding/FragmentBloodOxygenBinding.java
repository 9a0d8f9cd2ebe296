/*
 * Binds fragment_blood_oxygen, whose root is a NestedScrollView, and exposes the one TextView with
 * id month_text.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout fragment_blood_oxygen. */
public final class FragmentBloodOxygenBinding implements ViewBinding {
    public final NestedScrollView rootView;
    /**
     * The field name is monthText while the layout id is month_text; the constructor's lookup uses
     * the id.
     */
    public final TextView monthText;

    public FragmentBloodOxygenBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.monthText = rootView.findViewById(R.id.month_text);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBloodOxygenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for the scroll view root, while
        // attaching is left to the next line.
        View v = inflater.inflate(R.layout.fragment_blood_oxygen, parent, false);
        if (attachToParent) parent.addView(v);
        // The layout root must remain a NestedScrollView or this cast throws ClassCastException.
        return new FragmentBloodOxygenBinding((NestedScrollView) v);
    }
}
