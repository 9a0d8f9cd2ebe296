/*
 * Wraps an inflated fragment_sport layout and exposes its input EditTexts and kcal TextViews as
 * public final fields. The root is a LinearLayout, and there are five numbered pairs of views. The
 * static inflate methods inflate the layout, optionally add it to a parent, and hand the root to
 * the constructor. The constructor looks every child up by id once, and callers then use the
 * fields for the binding's whole life.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout fragment_sport. */
public final class FragmentSportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etFirstInput;
    public final TextView tvFirstKcal;
    public final TextView tvCalorie1;
    public final EditText etSecondInput;
    public final TextView tvSecondKcal;
    public final TextView tvCalorie2;
    public final EditText etThirdInput;
    public final TextView tvThirdKcal;
    public final TextView tvCalorie3;
    public final EditText etFourthInput;
    public final TextView tvFourthKcal;
    public final TextView tvCalorie4;
    public final EditText etFifthInput;
    public final TextView tvFifthKcal;
    public final TextView tvCalorie5;

    /** Each row has one kcal view, bound twice: CalorieTextWatcher writes tvCalorieN, SportFormClearClick tv…Kcal. */
    public FragmentSportBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id absent from this layout, so any of these fields can
        // be null even though none is annotated.
        this.etFirstInput = rootView.findViewById(R.id.etFirstInput);
        this.tvFirstKcal = rootView.findViewById(R.id.tvCalorie1);
        this.tvCalorie1 = rootView.findViewById(R.id.tvCalorie1);
        this.etSecondInput = rootView.findViewById(R.id.etSecondInput);
        this.tvSecondKcal = rootView.findViewById(R.id.tvCalorie2);
        this.tvCalorie2 = rootView.findViewById(R.id.tvCalorie2);
        this.etThirdInput = rootView.findViewById(R.id.etThirdInput);
        this.tvThirdKcal = rootView.findViewById(R.id.tvCalorie3);
        this.tvCalorie3 = rootView.findViewById(R.id.tvCalorie3);
        this.etFourthInput = rootView.findViewById(R.id.etFourthInput);
        this.tvFourthKcal = rootView.findViewById(R.id.tvCalorie4);
        this.tvCalorie4 = rootView.findViewById(R.id.tvCalorie4);
        this.etFifthInput = rootView.findViewById(R.id.etFifthInput);
        this.tvFifthKcal = rootView.findViewById(R.id.tvCalorie5);
        this.tvCalorie5 = rootView.findViewById(R.id.tvCalorie5);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so the root's
        // layout_ attributes from the XML are ignored until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent,
        // while the add happens on the next line. When attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View v = inflater.inflate(R.layout.fragment_sport, parent, false);
        if (attachToParent) parent.addView(v);
        // The cast requires the layout's root element to be a LinearLayout; any other root type
        // throws ClassCastException here.
        return new FragmentSportBinding((LinearLayout) v);
    }
}
