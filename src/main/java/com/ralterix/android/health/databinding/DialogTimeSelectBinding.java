/*
 * Binds dialog_time_select, a LinearLayout root holding three WheelView pickers (wheelAmpm,
 * wheelHour, wheelMinute) plus cancel and confirm controls. The constructor resolves all five
 * children by id under the root, and the inflate methods build the tree and pass that root in.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;
import com.ralterix.android.health.views.wheelview.WheelView;

/** View binding of layout dialog_time_select. */
public final class DialogTimeSelectBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WheelView wheelAmpm;
    public final WheelView wheelHour;
    public final WheelView wheelMinute;
    /**
     * btnCancel and btnConfirm are typed only as View, so callers can set click listeners but need
     * a cast for anything specific to the actual widget.
     */
    public final View btnCancel;
    public final View btnConfirm;

    /**
     * Each child is found under the root; an id absent from the layout leaves its field null.
     */
    public DialogTimeSelectBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.wheelAmpm = rootView.findViewById(R.id.wheelAmpm);
        this.wheelHour = rootView.findViewById(R.id.wheelHour);
        this.wheelMinute = rootView.findViewById(R.id.wheelMinute);
        this.btnCancel = rootView.findViewById(R.id.btnCancel);
        this.btnConfirm = rootView.findViewById(R.id.btnConfirm);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.dialog_time_select, parent, false);
        // addView throws NullPointerException when attachToParent is true and parent is null.
        if (attachToParent) parent.addView(v);
        return new DialogTimeSelectBinding((LinearLayout) v);
    }
}
