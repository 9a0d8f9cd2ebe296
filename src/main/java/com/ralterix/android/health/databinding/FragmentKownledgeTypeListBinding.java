/*
 * Wraps the fragment_kownledge_type_list tree, rooted at a NestedScrollView, holding a CardView
 * container and a RecyclerView. The inflate overload looks both up and passes them to the
 * constructor, which only stores them.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ralterix.android.health.R;

/** View binding of layout fragment_kownledge_type_list. */
public final class FragmentKownledgeTypeListBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final CardView adContainer;
    public final RecyclerView recyclerView;

    /**
     * Parameters are stored as given with no lookup, so a caller may wrap views obtained any way.
     */
    public FragmentKownledgeTypeListBinding(@NonNull NestedScrollView rootView, @NonNull CardView adContainer, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKownledgeTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKownledgeTypeListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_kownledge_type_list, parent, false);
        if (attachToParent) parent.addView(v);
        // Field names differ from ids: adContainer comes from ad_container and recyclerView from
        // rv_knowledge, so searches by id should use the latter names.
        return new FragmentKownledgeTypeListBinding((NestedScrollView) v, v.findViewById(R.id.ad_container), v.findViewById(R.id.rv_knowledge));
    }
}
