/*
 * Binds fragment_whxm_blood_pressure under a LinearLayout root: a plain View, six TextViews and
 * six numbered ImageViews. The constructor looks every child up by id when given the root. The
 * inflate methods only inflate, optionally attach, and construct.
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

/** View binding of layout fragment_whxm_blood_pressure. */
public final class FragmentWhxmBloodPressureBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Typed as plain View, so callers can use only View methods such as setBackgroundColor or
     * setVisibility on it without a cast.
     */
    public final View statusBackground;
    public final TextView tvStatusName;
    public final TextView tvAdvice;
    public final TextView tvSbpLabel;
    public final TextView tvSbpValue;
    public final TextView tvDbpLabel;
    public final TextView tvDbpValue;
    /**
     * The six numbered ImageViews are separate fields with no array or list. Code that selects one
     * by number, 1 to 6, needs its own mapping onto these fields.
     */
    public final ImageView mustBloodPressureLevel1Any;
    public final ImageView mustBloodPressureLevel2Any;
    public final ImageView mustBloodPressureLevel3Any;
    public final ImageView mustBloodPressureLevel4Any;
    public final ImageView mustBloodPressureLevel5Any;
    public final ImageView mustBloodPressureLevel6Any;

    public FragmentWhxmBloodPressureBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById yields null for any id not in this layout, and nothing here checks the
        // result.
        this.statusBackground = rootView.findViewById(R.id.statusBackground);
        this.tvStatusName = rootView.findViewById(R.id.tvStatusName);
        this.tvAdvice = rootView.findViewById(R.id.tvAdvice);
        this.tvSbpLabel = rootView.findViewById(R.id.tvSbpLabel);
        this.tvSbpValue = rootView.findViewById(R.id.tvSbpValue);
        this.tvDbpLabel = rootView.findViewById(R.id.tvDbpLabel);
        this.tvDbpValue = rootView.findViewById(R.id.tvDbpValue);
        this.mustBloodPressureLevel1Any = rootView.findViewById(R.id.mustBloodPressureLevel1Any);
        this.mustBloodPressureLevel2Any = rootView.findViewById(R.id.mustBloodPressureLevel2Any);
        this.mustBloodPressureLevel3Any = rootView.findViewById(R.id.mustBloodPressureLevel3Any);
        this.mustBloodPressureLevel4Any = rootView.findViewById(R.id.mustBloodPressureLevel4Any);
        this.mustBloodPressureLevel5Any = rootView.findViewById(R.id.mustBloodPressureLevel5Any);
        this.mustBloodPressureLevel6Any = rootView.findViewById(R.id.mustBloodPressureLevel6Any);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhxmBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhxmBloodPressureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_whxm_blood_pressure, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(v);
        // The layout's root element must be a LinearLayout, or this cast throws
        // ClassCastException.
        return new FragmentWhxmBloodPressureBinding((LinearLayout) v);
    }
}
