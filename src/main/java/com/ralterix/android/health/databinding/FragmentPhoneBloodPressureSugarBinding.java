/*
 * Wraps the fragment_phone_blood_pressure_sugar tree, rooted at a LinearLayout, and exposes a
 * single TextView title found by id tv_title in the constructor.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout fragment_phone_blood_pressure_sugar. */
public final class FragmentPhoneBloodPressureSugarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;

    /**
     * A root inflated elsewhere can be passed directly; title is null if that root has no
     * tv_title.
     */
    public FragmentPhoneBloodPressureSugarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.tv_title);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhoneBloodPressureSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhoneBloodPressureSugarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout root, not parent, so the
        // cast to LinearLayout holds; addView then attaches it when asked.
        View v = inflater.inflate(R.layout.fragment_phone_blood_pressure_sugar, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentPhoneBloodPressureSugarBinding((LinearLayout) v);
    }
}
