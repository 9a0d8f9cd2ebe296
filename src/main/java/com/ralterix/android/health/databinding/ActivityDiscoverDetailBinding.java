/*
 * Inflates activity_discover_detail and binds a back icon, a title label and a
 * QMUIWebViewContainer. Here the lookups happen in inflate, and the constructor only stores the
 * views it receives.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.ralterix.android.health.R;

/** View binding of layout activity_discover_detail. */
public final class ActivityDiscoverDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    /**
     * QMUIWebViewContainer comes from the QMUI library. The binding holds only the container, and
     * any web view inside it must be reached through the container.
     */
    public final QMUIWebViewContainer webViewContainer;

    /**
     * Performs no lookups, so a caller using this constructor directly must supply views that
     * belong to rootView.
     */
    public ActivityDiscoverDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull QMUIWebViewContainer webViewContainer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webViewContainer = webViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiscoverDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiscoverDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_discover_detail, parent, false);
        if (attachToParent) parent.addView(v);
        // Looks up ids iv_back, tv_title and webViewContainer under the new root and passes them,
        // in that order, to the constructor.
        return new ActivityDiscoverDetailBinding((LinearLayout) v, v.findViewById(R.id.iv_back), v.findViewById(R.id.tv_title), v.findViewById(R.id.webViewContainer));
    }
}
