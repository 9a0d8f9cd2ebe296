/*
 * Wraps the fragment_ks_blood_sugar tree, rooted at a LinearLayout, with a month text view and one
 * DateSelectorView reached through three fields. The constructor looks up two ids and aliases the
 * rest.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;
import com.ralterix.android.health.views.DateSelectorView;

/** View binding of layout fragment_ks_blood_sugar. */
public final class FragmentKsBloodSugarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView monthText;
    public final TextView tvDate;
    public final DateSelectorView dateSelector;
    public final DateSelectorView pickerView;

    public FragmentKsBloodSugarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.monthText = rootView.findViewById(R.id.month_text);
        this.dateSelector = rootView.findViewById(R.id.dateSelector);
        // tvDate and pickerView both refer to the dateSelector object; assigning it to the
        // TextView field compiles only because DateSelectorView is a TextView subtype. No tvDate
        // id is read here, and all three fields always name the same widget.
        this.tvDate = dateSelector;
        this.pickerView = dateSelector;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKsBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKsBloodSugarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_ks_blood_sugar, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentKsBloodSugarBinding((LinearLayout) v);
    }
}
