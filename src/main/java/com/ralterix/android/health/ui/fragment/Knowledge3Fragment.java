/*
 * Inflates the knowledge layout and gives each of eight topic views its own
 * Knowledge3TopicClickListener, built with this fragment and the view's position in TOPIC_IDS.
 */
package com.ralterix.android.health.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.health.prirarix.Knowledge3TopicClickListener;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.BaseFragment;

/** Variant of the knowledge tab: the same eight topics, opened through Knowledge3TopicClickListener. */
public final class Knowledge3Fragment extends BaseFragment {
    /**
     * Array order is the index handed to the listener, so reordering the ids changes which topic
     * each view opens; every id must exist in the layout, or setOnClickListener is called on null.
     */
    private static final int[] TOPIC_IDS = {R.id.topic0, R.id.topic1, R.id.topic2, R.id.topic3, R.id.topic4, R.id.topic5, R.id.topic6, R.id.topic7};
    public View root;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_knowlegde, container, false);
        return root;
    }

    @Override
    public final void initView() {
        for (int i = 0; i < TOPIC_IDS.length; i++) {
            root.findViewById(TOPIC_IDS[i]).setOnClickListener(new Knowledge3TopicClickListener(this, i));
        }
    }
}
