/*
 * Wraps the fragment_knowlegde tree, rooted at a ConstraintLayout, with eight LinearLayout
 * children topic0 to topic7. The inflate overload resolves each topic by its matching id and
 * passes them in index order, and the constructor only stores them.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout fragment_knowlegde. */
public final class FragmentKnowlegdeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Eight separate fields rather than an array, so code iterating the topics must list them
     * itself; index n maps to id topicN.
     */
    public final LinearLayout topic0;
    public final LinearLayout topic1;
    public final LinearLayout topic2;
    public final LinearLayout topic3;
    public final LinearLayout topic4;
    public final LinearLayout topic5;
    public final LinearLayout topic6;
    public final LinearLayout topic7;

    public FragmentKnowlegdeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout topic0, @NonNull LinearLayout topic1, @NonNull LinearLayout topic2, @NonNull LinearLayout topic3, @NonNull LinearLayout topic4, @NonNull LinearLayout topic5, @NonNull LinearLayout topic6, @NonNull LinearLayout topic7) {
        this.rootView = rootView;
        this.topic0 = topic0;
        this.topic1 = topic1;
        this.topic2 = topic2;
        this.topic3 = topic3;
        this.topic4 = topic4;
        this.topic5 = topic5;
        this.topic6 = topic6;
        this.topic7 = topic7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKnowlegdeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKnowlegdeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_knowlegde, parent, false);
        if (attachToParent) parent.addView(v);
        // Argument position matters: the constructor takes topics in index order, so swapping two
        // lookups would swap which layout each field names. A view missing from the layout arrives
        // as null because findViewById returns null for an unknown id.
        return new FragmentKnowlegdeBinding((ConstraintLayout) v, v.findViewById(R.id.topic0), v.findViewById(R.id.topic1), v.findViewById(R.id.topic2), v.findViewById(R.id.topic3), v.findViewById(R.id.topic4), v.findViewById(R.id.topic5), v.findViewById(R.id.topic6), v.findViewById(R.id.topic7));
    }
}
