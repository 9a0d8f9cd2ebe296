/*
 * Binds fragment_why_blood_sugar under a LinearLayout root and exposes a single TextView,
 * month_text, found by id in the constructor. The inflate methods inflate, optionally attach, and
 * construct.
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

/** View binding of layout fragment_why_blood_sugar. */
public final class FragmentWhyBloodSugarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView monthText;

    public FragmentWhyBloodSugarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Yields null if month_text is absent from this layout.
        this.monthText = rootView.findViewById(R.id.month_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhyBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhyBloodSugarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_why_blood_sugar, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentWhyBloodSugarBinding((LinearLayout) v);
    }
}
