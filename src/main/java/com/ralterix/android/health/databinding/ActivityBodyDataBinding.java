/*
 * Inflates activity_body_data and binds six EditText inputs and one TextView used as a save
 * control. The constructor finds each view once by id so callers can read the inputs and attach a
 * click listener.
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

/** View binding of layout activity_body_data. */
public final class ActivityBodyDataBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText etHeight;
    public final EditText etWeight;
    public final EditText etShoulderWidth;
    public final EditText etWaist;
    public final EditText etHip;
    public final EditText etBust;
    /**
     * Typed as TextView, not Button. Clicks still work through setOnClickListener, which every
     * View has.
     */
    public final TextView btnSaveBodyData;

    /**
     * Each EditText is found by an id that matches its field name exactly. Renaming an id in the
     * layout means updating the R.id reference here.
     */
    public ActivityBodyDataBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.etHeight = rootView.findViewById(R.id.etHeight);
        this.etWeight = rootView.findViewById(R.id.etWeight);
        this.etShoulderWidth = rootView.findViewById(R.id.etShoulderWidth);
        this.etWaist = rootView.findViewById(R.id.etWaist);
        this.etHip = rootView.findViewById(R.id.etHip);
        this.etBust = rootView.findViewById(R.id.etBust);
        this.btnSaveBodyData = rootView.findViewById(R.id.btnSaveBodyData);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBodyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBodyDataBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_body_data, parent, false);
        if (attachToParent) parent.addView(v);
        // A ClassCastException is thrown here if the root of activity_body_data is not a
        // LinearLayout.
        return new ActivityBodyDataBinding((LinearLayout) v);
    }
}
