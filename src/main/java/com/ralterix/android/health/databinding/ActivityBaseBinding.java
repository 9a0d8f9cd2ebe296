/*
 * Inflates activity_base, a top bar plus a content container, and exposes the bar under three
 * field names that all hold the same QMUITopBarLayout. The longer inflate finds both child views
 * by id and passes them to the constructor. The constructor only stores what it is given and does
 * no lookups of its own.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralterix.android.health.R;

/** View binding of layout activity_base. */
public final class ActivityBaseBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final QMUITopBarLayout topBarLayout;
    public final LinearLayout contentContainer;
    /**
     * layoutTopBar and titleBar are set in the constructor to the same object as topBarLayout. A
     * change made through any one of the three names shows through the others.
     */
    public final QMUITopBarLayout layoutTopBar;
    public final QMUITopBarLayout titleBar;

    public ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topBarLayout, @NonNull LinearLayout contentContainer) {
        this.rootView = rootView;
        this.topBarLayout = topBarLayout;
        this.contentContainer = contentContainer;
        this.layoutTopBar = topBarLayout;
        this.titleBar = topBarLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) parent.addView(v);
        // The bar comes from id layout_top_bar and the container from ll_content_container. The
        // cast requires the root of the layout to be a LinearLayout, or a ClassCastException is
        // thrown.
        return new ActivityBaseBinding((LinearLayout) v, v.findViewById(R.id.layout_top_bar), v.findViewById(R.id.ll_content_container));
    }
}
