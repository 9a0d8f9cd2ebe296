/*
 * Wraps the fragment_login_main tree, rooted at a LinearLayout, and exposes only the CheckBox
 * agreeCheckBox, found by id in the constructor.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout fragment_login_main. */
public final class FragmentLoginMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CheckBox agreeCheckBox;

    public FragmentLoginMainBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // If the layout has no agreeCheckBox id, findViewById returns null and so does this field,
        // so a later isChecked call on it would throw.
        this.agreeCheckBox = rootView.findViewById(R.id.agreeCheckBox);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is cast to LinearLayout, so the layout's top element must be one.
        View v = inflater.inflate(R.layout.fragment_login_main, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentLoginMainBinding((LinearLayout) v);
    }
}
