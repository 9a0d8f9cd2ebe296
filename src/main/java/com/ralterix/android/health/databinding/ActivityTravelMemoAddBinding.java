/*
 * Binds activity_travel_memo_add: a LinearLayout root with a back image, a title label, two edit
 * fields etTitle and etDesc, and a save control. inflate resolves all five children by id and
 * passes them in the constructor's order, so the constructor never searches the tree.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** View binding of layout activity_travel_memo_add. */
public final class ActivityTravelMemoAddBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final AppCompatEditText etTitle;
    public final AppCompatEditText etDesc;
    public final ShapeTextView tvMemoSave;

    /**
     * Parameters follow the order etDesc, etTitle, ivBack, tvMemoSave, tvTitle rather than field
     * order; etDesc and etTitle share the type AppCompatEditText, so swapping them compiles and
     * runs while binding each field to the other box.
     */
    public ActivityTravelMemoAddBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etDesc, @NonNull AppCompatEditText etTitle, @NonNull ImageView ivBack, @NonNull ShapeTextView tvMemoSave, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.etDesc = etDesc;
        this.etTitle = etTitle;
        this.ivBack = ivBack;
        this.tvMemoSave = tvMemoSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTravelMemoAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTravelMemoAddBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_travel_memo_add, parent, false);
        if (attachToParent) parent.addView(v);
        // These lookups must keep the constructor's order; for the two same-typed edit fields only
        // the id in each call decides which box ends up in which field.
        return new ActivityTravelMemoAddBinding((LinearLayout) v, v.findViewById(R.id.etDesc), v.findViewById(R.id.etTitle), v.findViewById(R.id.ivBack), v.findViewById(R.id.tvMemoSave), v.findViewById(R.id.tvTitle));
    }
}
