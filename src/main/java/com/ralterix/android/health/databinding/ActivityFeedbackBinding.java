/*
 * Inflates activity_feedback, whose root is a RelativeLayout, and binds two EditText inputs and a
 * ShapeRelativeLayout submit control. inflate finds the views by id and hands them to the
 * constructor. The constructor also fills two alias fields that point at the same two EditTexts.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeRelativeLayout;
import com.ralterix.android.health.R;

/** View binding of layout activity_feedback. */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final EditText et;
    public final EditText etContact;
    public final ShapeRelativeLayout rlSubmit;
    /**
     * contentEt is set to the same object as et, and phoneEt to the same object as etContact, so
     * text set through one name is seen through the other.
     */
    public final EditText contentEt;
    public final EditText phoneEt;

    /**
     * Stores only what it is given. The et parameter is whatever inflate found under id
     * et_content.
     */
    public ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText et, @NonNull EditText etContact, @NonNull ShapeRelativeLayout rlSubmit) {
        this.rootView = rootView;
        this.et = et;
        this.etContact = etContact;
        this.rlSubmit = rlSubmit;
        this.contentEt = et;
        this.phoneEt = etContact;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) parent.addView(v);
        // Unlike most bindings here, the root is cast to RelativeLayout, which must match the root
        // element of activity_feedback.
        return new ActivityFeedbackBinding((RelativeLayout) v, v.findViewById(R.id.et_content), v.findViewById(R.id.et_contact), v.findViewById(R.id.rl_submit));
    }
}
