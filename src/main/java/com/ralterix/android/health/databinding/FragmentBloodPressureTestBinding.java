/*
 * Binds layout fragment_blood_pressure_test, whose root must be a LinearLayout. The constructor
 * takes only that root and finds the seven child views itself. A binding can therefore also be
 * built around a tree that was already inflated, as long as it contains these ids.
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
import com.ralterix.android.health.R;

/** View binding of layout fragment_blood_pressure_test. */
public final class FragmentBloodPressureTestBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivStatus;
    public final TextView tvStatus;
    public final TextView tvCountdown;
    public final TextView tvSystolic;
    public final TextView tvDiastolic;
    public final TextView tvBloodSugar;
    /**
     * Typed as plain View, so callers get only View methods unless they cast.
     */
    public final View mustReloadAny;

    /**
     * Lookups run here in field order against rootView's subtree, and any id not found leaves its
     * field null. Each TextView or ImageView field is cast implicitly, so a view of another type
     * under the same id throws ClassCastException in this constructor.
     */
    public FragmentBloodPressureTestBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivStatus = rootView.findViewById(R.id.ivStatus);
        this.tvStatus = rootView.findViewById(R.id.tvStatus);
        this.tvCountdown = rootView.findViewById(R.id.tvCountdown);
        this.tvSystolic = rootView.findViewById(R.id.tvSystolic);
        this.tvDiastolic = rootView.findViewById(R.id.tvDiastolic);
        this.tvBloodSugar = rootView.findViewById(R.id.tvBloodSugar);
        this.mustReloadAny = rootView.findViewById(R.id.mustReloadAny);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBloodPressureTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBloodPressureTestBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_blood_pressure_test, parent, false);
        if (attachToParent) parent.addView(v);
        // The cast requires the inflated root to be a LinearLayout; the constructor then performs
        // every child lookup.
        return new FragmentBloodPressureTestBinding((LinearLayout) v);
    }
}
