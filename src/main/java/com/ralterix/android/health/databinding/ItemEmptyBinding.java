/*
 * Binds item_empty, a layout whose only bound view is its LinearLayout root, so the binding
 * exposes nothing beyond the root itself.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout item_empty. */
public final class ItemEmptyBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The same object as rootView, giving the root a second field name; changes made through
     * either field affect the one view.
     */
    public final LinearLayout root;

    public ItemEmptyBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout's root must be a LinearLayout, or the cast on the next line throws
        // ClassCastException.
        View v = inflater.inflate(R.layout.item_empty, parent, false);
        if (attachToParent) parent.addView(v);
        return new ItemEmptyBinding((LinearLayout) v);
    }
}
