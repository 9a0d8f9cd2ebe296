/*
 * Binds activity_setting, a RelativeLayout root with an exit control and a logout label. inflate
 * builds the tree, looks both children up by id and passes them to the constructor, which only
 * stores them.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout activity_setting. */
public final class ActivitySettingBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ShapeTextView tvExit;
    public final TextView tvLogout;

    /**
     * Expects the exit view second and the logout text third, the order in which inflate passes
     * them.
     */
    public ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull ShapeTextView tvExit, @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.tvExit = tvExit;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_setting, parent, false);
        // A true attachToParent needs a non-null parent for addView.
        if (attachToParent) parent.addView(v);
        // The root cast throws ClassCastException if activity_setting stops using a RelativeLayout
        // root; an absent child id yields null for that field.
        return new ActivitySettingBinding((RelativeLayout) v, v.findViewById(R.id.tvExit), v.findViewById(R.id.tvLogout));
    }
}
