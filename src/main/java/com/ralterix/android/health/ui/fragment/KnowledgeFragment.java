/*
 * Builds the knowledge home screen. onCreateView inflates the layout, finds eight required topic
 * rows and stores them in a binding. initView then gives each row a KnowledgeTopicClickListener
 * that carries that row's index. The binding field is the only state the two methods share, so
 * onCreateView has to finish before initView runs.
 */
package com.ralterix.android.health.ui.fragment;

import app.health.prirarix.KnowledgeTopicClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.FragmentKnowlegdeBinding;
import com.ralterix.android.health.ui.BaseFragment;

public final class KnowledgeFragment extends BaseFragment {

    /**
     * Assigned by onCreateView only after every required row has been found, and null until then.
     */
    public FragmentKnowlegdeBinding dataBinding;
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void loadAd() {

    }

    @Override
    public final void onLazyRelease() {

    }

    /**
     * Each topic row gets its own listener, indexed 0 to 7 in row order, so a tap on topic3
     * reaches the listener built with index 3. What each index opens is decided inside the
     * listener.
     */
    @Override
    public final void initView() {
        FragmentKnowlegdeBinding binding = this.dataBinding;
        // A null binding means onCreateView has not completed, and control never goes past this
        // check in that case.
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        binding.topic0.setOnClickListener(new KnowledgeTopicClickListener(this, 0));
        binding.topic1.setOnClickListener(new KnowledgeTopicClickListener(this, 1));
        binding.topic2.setOnClickListener(new KnowledgeTopicClickListener(this, 2));
        binding.topic3.setOnClickListener(new KnowledgeTopicClickListener(this, 3));
        binding.topic4.setOnClickListener(new KnowledgeTopicClickListener(this, 4));
        binding.topic5.setOnClickListener(new KnowledgeTopicClickListener(this, 5));
        binding.topic6.setOnClickListener(new KnowledgeTopicClickListener(this, 6));
        binding.topic7.setOnClickListener(new KnowledgeTopicClickListener(this, 7));
    }


    /**
     * The required rows are looked up one at a time by ID. A miss at any step drops out of the
     * nested ifs to the exception at the end, so the binding is assigned only when all eight rows
     * exist.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c.E(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_knowlegde, container, false);
        // i is updated before each lookup, so after a failure it holds the first ID that was not
        // found rather than the last one checked.
        int i = 2131297565;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, i);
        if (linearLayout != null) {
            i = 2131297566;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, i);
            if (linearLayout2 != null) {
                i = 2131297567;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, i);
                if (linearLayout3 != null) {
                    i = 2131297568;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(root, i);
                    if (linearLayout4 != null) {
                        i = 2131297569;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(root, i);
                        if (linearLayout5 != null) {
                            i = 2131297570;
                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(root, i);
                            if (linearLayout6 != null) {
                                i = 2131297571;
                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                if (linearLayout7 != null) {
                                    i = 2131297572;
                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(root, i);
                                    if (linearLayout8 != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // layout's top-level element must be one or this cast
                                        // fails.
                                        dataBinding = new FragmentKnowlegdeBinding((ConstraintLayout) root, linearLayout,
                                                linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
                                                linearLayout8);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failed ID into its resource name, so the message points at the
        // exact layout entry that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

}
