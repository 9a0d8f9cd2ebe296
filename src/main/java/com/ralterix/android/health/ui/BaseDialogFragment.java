/*
 * Base for dialog fragments built on a view binding. onCreateView inflates the subclass's binding
 * and keeps it in viewBinding, then onViewCreated calls initData, so initData can already use the
 * binding's views.
 */
package com.ralterix.android.health.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

/** Dialog fragment whose content is the binding made by inflateBinding; initData runs once it is shown. */
public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {

    public T viewBinding;

    /**
     * Must return a binding whose real type is T, because onCreateView casts it unchecked; a
     * mismatch shows up later as ClassCastException wherever viewBinding is used as T.
     */
    public abstract ViewBinding inflateBinding(LayoutInflater inflater);

    public void initData() {}

    public static void show(BaseDialogFragment<?> dialog, FragmentManager fragmentManager) {
        // The tag is the class's simple name, so two dialogs of the same class share one tag.
        dialog.show(fragmentManager, dialog.getClass().getSimpleName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = (T) inflateBinding(inflater);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}
