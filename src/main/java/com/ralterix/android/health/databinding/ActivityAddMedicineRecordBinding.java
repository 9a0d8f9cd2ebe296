/*
 * Holds the root LinearLayout of activity_add_medicine_record with its image view, the name and
 * dose edit fields, and the type and time text views, all found by id in the constructor. Use
 * inflate for a new tree or the constructor for an existing one.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout activity_add_medicine_record. */
public final class ActivityAddMedicineRecordBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivMedicine;
    /**
     * Name and dose are EditText, so their text is user input; type and time are plain TextView.
     */
    public final EditText medicineNameEdit;
    public final EditText medicineDoseEdit;
    public final TextView medicineTypeText;
    public final TextView medicineTimeText;

    public ActivityAddMedicineRecordBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivMedicine = rootView.findViewById(R.id.ivMedicine);
        this.medicineNameEdit = rootView.findViewById(R.id.medicineNameEdit);
        this.medicineDoseEdit = rootView.findViewById(R.id.medicineDoseEdit);
        this.medicineTypeText = rootView.findViewById(R.id.medicineTypeText);
        this.medicineTimeText = rootView.findViewById(R.id.medicineTimeText);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddMedicineRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the view detached and its layout_ attributes unused.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddMedicineRecordBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_add_medicine_record, parent, false);
        if (attachToParent) parent.addView(v);
        // A root that is not a LinearLayout throws ClassCastException here.
        return new ActivityAddMedicineRecordBinding((LinearLayout) v);
    }
}
