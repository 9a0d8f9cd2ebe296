/*
 * Binds activity_travel_memo_query, a LinearLayout root showing a back image, a page title, a memo
 * title and memo content. The constructor takes just the root and looks every child up itself, so
 * a new child needs both a field and a lookup there.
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
import com.ralterix.android.health.R;

/** View binding of layout activity_travel_memo_query. */
public final class ActivityTravelMemoQueryBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final TextView tvMemoTitle;
    public final TextView tvContent;

    /**
     * Each lookup searches the whole tree under rootView; an id absent from the layout leaves that
     * field null.
     */
    public ActivityTravelMemoQueryBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvMemoTitle = rootView.findViewById(R.id.tvMemoTitle);
        this.tvContent = rootView.findViewById(R.id.tvContent);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTravelMemoQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, giving no parent layout params and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTravelMemoQueryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.activity_travel_memo_query, parent, false);
        // Passing true with a null parent makes addView throw NullPointerException.
        if (attachToParent) parent.addView(v);
        return new ActivityTravelMemoQueryBinding((LinearLayout) v);
    }
}
