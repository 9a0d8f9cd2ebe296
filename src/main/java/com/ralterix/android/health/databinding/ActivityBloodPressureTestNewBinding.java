/*
 * Inflates activity_blood_pressure_test_new and binds a back icon, a description label and a
 * ShapeTextView start control. Each is looked up by id in the constructor and kept in a final
 * field.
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
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout activity_blood_pressure_test_new. */
public final class ActivityBloodPressureTestNewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView mustBackAny;
    public final TextView mustDescAny;
    /**
     * The field is typed as ShapeTextView from com.allen.library, so the view with id mustStartAny
     * must be of that type, or the implicit cast fails at runtime.
     */
    public final ShapeTextView mustStartAny;

    public ActivityBloodPressureTestNewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.mustBackAny = rootView.findViewById(R.id.mustBackAny);
        this.mustDescAny = rootView.findViewById(R.id.mustDescAny);
        this.mustStartAny = rootView.findViewById(R.id.mustStartAny);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodPressureTestNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodPressureTestNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The one-argument inflate forwards here with a null parent and false. In that case no
        // layout params come from a parent and nothing is attached.
        View v = inflater.inflate(R.layout.activity_blood_pressure_test_new, parent, false);
        if (attachToParent) parent.addView(v);
        return new ActivityBloodPressureTestNewBinding((LinearLayout) v);
    }
}
