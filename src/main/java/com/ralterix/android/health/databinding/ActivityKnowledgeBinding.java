/*
 * Holds the inflated activity_knowledge layout under a ConstraintLayout root, with references to
 * its title, its content text and several rows and labels. Callers create it through one of the
 * inflate methods, which build the view tree and hand the root to the constructor, where each
 * child is looked up once by id.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout activity_knowledge. */
public final class ActivityKnowledgeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView mustBackAny;
    public final TextView tvTitle;
    public final LinearLayout llWalk;
    public final TextView tvRun;
    public final TextView tvRope;
    public final LinearLayout llBadminton;
    public final LinearLayout llBasketball;
    public final TextView tvContent;

    /**
     * Each findViewById searches the whole tree under the root; a child whose id is absent leaves
     * its field null.
     */
    public ActivityKnowledgeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.mustBackAny = rootView.findViewById(R.id.mustBackAny);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.llWalk = rootView.findViewById(R.id.llWalk);
        this.tvRun = rootView.findViewById(R.id.tvRun);
        this.tvRope = rootView.findViewById(R.id.tvRope);
        this.llBadminton = rootView.findViewById(R.id.llBadminton);
        this.llBasketball = rootView.findViewById(R.id.llBasketball);
        this.tvContent = rootView.findViewById(R.id.tvContent);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent, so nothing is attached and no parent-based layout
        // params are made.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKnowledgeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is always false in this call and happens by hand on the next line.
        View v = inflater.inflate(R.layout.activity_knowledge, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(v);
        return new ActivityKnowledgeBinding((ConstraintLayout) v);
    }
}
