/*
 * Binds activity_simple_browser, whose root is a QMUIConstraintLayout holding a loading view, a
 * progress bar and a web view container. The three-argument inflate builds the tree, finds the
 * children by id and gives them to the constructor in a fixed order; the one-argument form
 * delegates to it without a parent.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.ralterix.android.health.R;

/** View binding of layout activity_simple_browser. */
public final class ActivitySimpleBrowserBinding implements ViewBinding {
    public final QMUIConstraintLayout rootView;
    public final QMUILoadingView loadingView;
    public final ProgressBar progressBar;
    public final QMUIWebViewContainer webViewContainer;

    /**
     * Stores the given views as they are; the three child types all differ, so passing them out of
     * order throws ClassCastException at the call site rather than binding the wrong view.
     */
    public ActivitySimpleBrowserBinding(@NonNull QMUIConstraintLayout rootView, @NonNull QMUILoadingView loadingView, @NonNull ProgressBar progressBar, @NonNull QMUIWebViewContainer webViewContainer) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySimpleBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySimpleBrowserBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_simple_browser, parent, false);
        // Attaching happens here, not in the inflate call; a null parent throws when
        // attachToParent is true.
        if (attachToParent) parent.addView(v);
        return new ActivitySimpleBrowserBinding((QMUIConstraintLayout) v, v.findViewById(R.id.loadingView), v.findViewById(R.id.progressBar), v.findViewById(R.id.webViewContainer));
    }
}
