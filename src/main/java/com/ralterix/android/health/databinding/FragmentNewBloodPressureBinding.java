/*
 * Wraps the fragment_new_blood_pressure tree, rooted at a LinearLayout, exposing seventeen
 * children: two parallel Bp and Bs groups, each with three ShapeTextViews, a ShapeFrameLayout, two
 * more ShapeTextViews and a TextView, plus a date TextView, an ad FrameLayout, and a frame
 * mustVipAny with an ImageView mustVipCloseAny. The constructor resolves all of them by ids
 * spelled like the field names.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout fragment_new_blood_pressure. */
public final class FragmentNewBloodPressureBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView mustDateTv;
    public final ShapeTextView mustBp7Tv;
    public final ShapeTextView mustBp30Tv;
    public final ShapeTextView mustBp90Tv;
    public final ShapeFrameLayout mustBpAddAny;
    public final ShapeTextView mustBpTypeAny;
    public final ShapeTextView mustBpTestAny;
    public final TextView mustBpMoreAny;
    /**
     * The Bs fields repeat the Bp fields' types and order one for one, so code handling one group
     * can be mirrored on the other by swapping the prefix.
     */
    public final ShapeTextView mustBs7Tv;
    public final ShapeTextView mustBs30Tv;
    public final ShapeTextView mustBs90Tv;
    public final ShapeFrameLayout mustBsAddAny;
    public final ShapeTextView mustBsTypeAny;
    public final ShapeTextView mustBsTestAny;
    public final TextView mustBsMoreAny;
    /**
     * mustAdFl and mustVipAny are plain FrameLayouts, unlike the ShapeFrameLayout add frames, so
     * ShapeFrameLayout methods are not available on them.
     */
    public final FrameLayout mustAdFl;
    public final FrameLayout mustVipAny;
    public final ImageView mustVipCloseAny;

    public FragmentNewBloodPressureBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup uses an id spelled like its field; a missing id gives a null field rather
        // than an error.
        this.mustDateTv = rootView.findViewById(R.id.mustDateTv);
        this.mustBp7Tv = rootView.findViewById(R.id.mustBp7Tv);
        this.mustBp30Tv = rootView.findViewById(R.id.mustBp30Tv);
        this.mustBp90Tv = rootView.findViewById(R.id.mustBp90Tv);
        this.mustBpAddAny = rootView.findViewById(R.id.mustBpAddAny);
        this.mustBpTypeAny = rootView.findViewById(R.id.mustBpTypeAny);
        this.mustBpTestAny = rootView.findViewById(R.id.mustBpTestAny);
        this.mustBpMoreAny = rootView.findViewById(R.id.mustBpMoreAny);
        this.mustBs7Tv = rootView.findViewById(R.id.mustBs7Tv);
        this.mustBs30Tv = rootView.findViewById(R.id.mustBs30Tv);
        this.mustBs90Tv = rootView.findViewById(R.id.mustBs90Tv);
        this.mustBsAddAny = rootView.findViewById(R.id.mustBsAddAny);
        this.mustBsTypeAny = rootView.findViewById(R.id.mustBsTypeAny);
        this.mustBsTestAny = rootView.findViewById(R.id.mustBsTestAny);
        this.mustBsMoreAny = rootView.findViewById(R.id.mustBsMoreAny);
        this.mustAdFl = rootView.findViewById(R.id.mustAdFl);
        this.mustVipAny = rootView.findViewById(R.id.mustVipAny);
        this.mustVipCloseAny = rootView.findViewById(R.id.mustVipCloseAny);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewBloodPressureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is a separate step so the inflated view is the layout's own LinearLayout
        // rather than parent, which the cast requires.
        View v = inflater.inflate(R.layout.fragment_new_blood_pressure, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentNewBloodPressureBinding((LinearLayout) v);
    }
}
