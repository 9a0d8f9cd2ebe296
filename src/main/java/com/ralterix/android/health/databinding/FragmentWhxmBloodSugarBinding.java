/*
 * Binds fragment_whxm_blood_sugar under a LinearLayout root: one plain View, four TextViews and
 * three numbered ImageViews, each found by id in the constructor. The inflate methods inflate the
 * layout, optionally attach it, and build the binding from the root.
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

/** View binding of layout fragment_whxm_blood_sugar. */
public final class FragmentWhxmBloodSugarBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Declared as View, so only View methods such as background or visibility changes are
     * available on it without a cast.
     */
    public final View statusBackgroundView;
    public final TextView statusNameText;
    public final TextView statusDescText;
    public final TextView mmolValueText;
    public final TextView statusLabelText;
    /**
     * The three numbered ImageViews are separate fields, so choosing one by number takes an
     * explicit mapping from 1 to 3 onto them.
     */
    public final ImageView mustBloodSugarLevel1Any;
    public final ImageView mustBloodSugarLevel2Any;
    public final ImageView mustBloodSugarLevel3Any;

    public FragmentWhxmBloodSugarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.statusBackgroundView = rootView.findViewById(R.id.statusBackgroundView);
        this.statusNameText = rootView.findViewById(R.id.statusNameText);
        this.statusDescText = rootView.findViewById(R.id.statusDescText);
        this.mmolValueText = rootView.findViewById(R.id.mmolValueText);
        this.statusLabelText = rootView.findViewById(R.id.statusLabelText);
        this.mustBloodSugarLevel1Any = rootView.findViewById(R.id.mustBloodSugarLevel1Any);
        this.mustBloodSugarLevel2Any = rootView.findViewById(R.id.mustBloodSugarLevel2Any);
        this.mustBloodSugarLevel3Any = rootView.findViewById(R.id.mustBloodSugarLevel3Any);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhxmBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhxmBloodSugarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the real add happens on the next line, and only
        // when attachToParent is true.
        View v = inflater.inflate(R.layout.fragment_whxm_blood_sugar, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentWhxmBloodSugarBinding((LinearLayout) v);
    }
}
