/*
 * Wraps the fragment_home tree, rooted at a LinearLayout, exposing thirteen children: four value
 * text views, three count text views, and two sets of three ShapeTextView range labels, one set
 * for pressure and one for sugar. Every child is resolved by id in the constructor, so a binding
 * works for any LinearLayout root that contains these ids, whether built by inflate or elsewhere.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvSbpNum;
    public final TextView tvDbpNum;
    public final TextView tvPulse;
    public final TextView tvMmolNum;
    public final TextView tvTotalCount;
    public final TextView tvNormalCount;
    public final TextView tvWarningCount;
    /**
     * Typed as ShapeTextView, so callers get that class's API on the six range labels without
     * casting.
     */
    public final ShapeTextView tvPressureRangeFirst;
    public final ShapeTextView tvPressureRangeSecond;
    public final ShapeTextView tvPressureRangeThird;
    public final ShapeTextView tvSugarRangeFirst;
    public final ShapeTextView tvSugarRangeSecond;
    public final ShapeTextView tvSugarRangeThird;

    /**
     * findViewById searches the root's descendants and returns null when an id is absent, leaving
     * that field null.
     */
    public FragmentHomeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvSbpNum = rootView.findViewById(R.id.tvSbpNum);
        this.tvDbpNum = rootView.findViewById(R.id.tvDbpNum);
        this.tvPulse = rootView.findViewById(R.id.tvPulse);
        this.tvMmolNum = rootView.findViewById(R.id.tvMmolNum);
        this.tvTotalCount = rootView.findViewById(R.id.tvTotalCount);
        this.tvNormalCount = rootView.findViewById(R.id.tvNormalCount);
        this.tvWarningCount = rootView.findViewById(R.id.tvWarningCount);
        this.tvPressureRangeFirst = rootView.findViewById(R.id.tvPressureRangeFirst);
        this.tvPressureRangeSecond = rootView.findViewById(R.id.tvPressureRangeSecond);
        this.tvPressureRangeThird = rootView.findViewById(R.id.tvPressureRangeThird);
        this.tvSugarRangeFirst = rootView.findViewById(R.id.tvSugarRangeFirst);
        this.tvSugarRangeSecond = rootView.findViewById(R.id.tvSugarRangeSecond);
        this.tvSugarRangeThird = rootView.findViewById(R.id.tvSugarRangeThird);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout's top element must be a LinearLayout; any other root type makes the cast
        // throw ClassCastException.
        View v = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentHomeBinding((LinearLayout) v);
    }
}
