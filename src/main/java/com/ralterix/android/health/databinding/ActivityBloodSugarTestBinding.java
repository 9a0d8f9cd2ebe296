/*
 * Inflates activity_blood_sugar_test and binds a back icon, a start control and a TextView. All
 * three are found by id in the constructor.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout activity_blood_sugar_test. */
public final class ActivityBloodSugarTestBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final ShapeTextView stvStartTest;
    public final TextView tvGlucometerList;

    public ActivityBloodSugarTestBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.stvStartTest = rootView.findViewById(R.id.stvStartTest);
        this.tvGlucometerList = rootView.findViewById(R.id.tvGlucometerList);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this single inflate exists, with no parent overload. The root is always inflated
     * without parent layout params, so any caller that needs it inside a ViewGroup must add it
     * there itself.
     */
    @NonNull
    public static ActivityBloodSugarTestBinding inflate(@NonNull LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.activity_blood_sugar_test, null, false);
        // The cast requires the root of activity_blood_sugar_test to be a LinearLayout.
        return new ActivityBloodSugarTestBinding((LinearLayout) v);
    }
}
