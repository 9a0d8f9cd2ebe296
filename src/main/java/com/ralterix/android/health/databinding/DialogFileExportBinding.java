/*
 * Binds dialog_file_export, a LinearLayout root with form, action and progress sections, each a
 * LinearLayout found by id in the constructor.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout dialog_file_export. */
public final class DialogFileExportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout formLayout;
    public final LinearLayout actionLayout;
    public final LinearLayout progressLayout;

    /**
     * All three sections are resolved at once from the root; the binding stores references and
     * never changes their visibility or content.
     */
    public DialogFileExportBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.formLayout = rootView.findViewById(R.id.formLayout);
        this.actionLayout = rootView.findViewById(R.id.actionLayout);
        this.progressLayout = rootView.findViewById(R.id.progressLayout);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileExportBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent-built layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFileExportBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.dialog_file_export, parent, false);
        // With attachToParent true the parent must be non-null for addView.
        if (attachToParent) parent.addView(v);
        // The cast needs the layout root to stay a LinearLayout, or it throws ClassCastException.
        return new DialogFileExportBinding((LinearLayout) v);
    }
}
