/*
 * Binds the activity_knowledge_classroom layout: a ConstraintLayout root with a title bar, a back
 * image, two tab labels, and a SmartRefreshLayout next to a RecyclerView. The inflate methods
 * build the tree and pass its root to the constructor, which resolves every child once by id so
 * later code reads fields instead of searching.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout activity_knowledge_classroom. */
public final class ActivityKnowledgeClassroomBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RelativeLayout titleBar;
    public final ImageView ivBack;
    public final TextView tvTab1;
    public final TextView tvTab2;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    /**
     * findViewById searches all descendants of the root, not only its direct children; an id
     * absent from the layout leaves that field null.
     */
    public ActivityKnowledgeClassroomBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.titleBar = rootView.findViewById(R.id.titleBar);
        this.ivBack = rootView.findViewById(R.id.ivBack);
        this.tvTab1 = rootView.findViewById(R.id.tvTab1);
        this.tvTab2 = rootView.findViewById(R.id.tvTab2);
        this.refreshLayout = rootView.findViewById(R.id.refreshLayout);
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKnowledgeClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKnowledgeClassroomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params for the root, while attaching is left
        // to the explicit addView below.
        View v = inflater.inflate(R.layout.activity_knowledge_classroom, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(v);
        // The root of activity_knowledge_classroom must be a ConstraintLayout or this cast throws
        // ClassCastException.
        return new ActivityKnowledgeClassroomBinding((ConstraintLayout) v);
    }
}
