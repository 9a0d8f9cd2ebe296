/*
 * Wraps the fragment_free_blood_sugar view tree, rooted at a LinearLayout, and keeps references to
 * five of its children. The inflate overloads build the tree and hand the root to the constructor,
 * which resolves each child by id, so a binding can also wrap a root inflated elsewhere.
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

/** View binding of layout fragment_free_blood_sugar. */
public final class FragmentFreeBloodSugarBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout tipLayout;
    public final TextView vipEntry;
    public final TextView tvTimeRange;
    public final TextView tvBloodSugar;
    public final TextView tvBloodSugarStatus;

    /**
     * Each child is looked up once here; findViewById returns null for an id not found under the
     * root, leaving that field null.
     */
    public FragmentFreeBloodSugarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tipLayout = rootView.findViewById(R.id.tipLayout);
        this.vipEntry = rootView.findViewById(R.id.vipEntry);
        this.tvTimeRange = rootView.findViewById(R.id.tvTimeRange);
        this.tvBloodSugar = rootView.findViewById(R.id.tvBloodSugar);
        this.tvBloodSugarStatus = rootView.findViewById(R.id.tvBloodSugarStatus);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFreeBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFreeBloodSugarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root rather than
        // parent, so the LinearLayout cast holds; attaching is then done by hand, so
        // attachToParent true needs a non-null parent.
        View v = inflater.inflate(R.layout.fragment_free_blood_sugar, parent, false);
        if (attachToParent) parent.addView(v);
        return new FragmentFreeBloodSugarBinding((LinearLayout) v);
    }
}
