/*
 * Inflates activity_bmi_cal and binds a title bar, a back control, two EditText inputs, a start
 * control, a result container with its value label, and an icon. The constructor finds each view
 * by id. It then fills two alias fields: root equals rootView, and mustWeightEt equals mustWeight,
 * so both names in each pair reach the same view.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout activity_bmi_cal. */
public final class ActivityBmiCalBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Set from the constructor argument, so root and rootView are the same LinearLayout.
     */
    public final LinearLayout root;
    public final RelativeLayout titleBar;
    /**
     * Typed as plain View, like mustStartBmiAny and ivPlayIcon, so only View methods are available
     * on it without a cast.
     */
    public final View ivBack;
    public final EditText mustHeight;
    public final EditText mustWeight;
    public final View mustStartBmiAny;
    /**
     * llBmiResult and mustBmiValue are separate fields. Showing the result container does not
     * change the text of the label, and setting the label does not change the container.
     */
    public final LinearLayout llBmiResult;
    public final TextView mustBmiValue;
    public final View ivPlayIcon;
    public final EditText mustWeightEt;

    public ActivityBmiCalBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.mustHeight = rootView.findViewById(R.id.mustHeight);
        this.mustWeight = rootView.findViewById(R.id.mustWeight);
        this.mustStartBmiAny = rootView.findViewById(R.id.mustStartBmiAny);
        this.llBmiResult = rootView.findViewById(R.id.llBmiResult);
        this.mustBmiValue = rootView.findViewById(R.id.mustBmiValue);
        this.ivPlayIcon = rootView.findViewById(R.id.ivPlayIcon);
        // Copies the mustWeight lookup made above. This line must stay after it, or mustWeightEt
        // would be null.
        this.mustWeightEt = mustWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBmiCalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBmiCalBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_bmi_cal, parent, false);
        if (attachToParent) parent.addView(v);
        // The cast requires the layout root to be a LinearLayout. The constructor then does every
        // lookup.
        return new ActivityBmiCalBinding((LinearLayout) v);
    }
}
