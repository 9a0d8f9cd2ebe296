/*
 * Fragment form of the blood-pressure test intro: it inflates a scrolling layout, keeps the
 * binding and in bindListeners attaches a BloodPressureFragmentClickListener to the start button.
 * Its first-show, lazy-load and resume hooks add nothing beyond the base class.
 */
package com.ralterix.android.health.ui.activity.test;

import app.bloodpressure.ui.BloodPressureFragmentClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentBloodPressureTestNewBinding;
import com.ralterix.android.health.ui.BaseFragment;
import util.ViewUtils;

public final class BloodPressureTestNewFragment extends BaseFragment {
    public FragmentBloodPressureTestNewBinding binding;

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onFirstShow() {
    }

    @Override
    public final void onLazyLoad() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        c.E(layoutInflater, "inflater");
        // attachToParent is false because the fragment system adds the returned view to the
        // container itself; the container is passed only for layout parameters.
        FragmentBloodPressureTestNewBinding inflate = FragmentBloodPressureTestNewBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        NestedScrollView root = inflate.getRoot();
        c.D(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void bindListeners() {
        // binding is set in onCreateView; calling bindListeners before that throws.
        FragmentBloodPressureTestNewBinding fragmentBloodPressureTestNewBinding = this.binding;
        if (fragmentBloodPressureTestNewBinding != null) {
            ShapeTextView mustStartAny = fragmentBloodPressureTestNewBinding.mustStartAny;
            c.D(mustStartAny, "mustStartAny");
            ViewUtils.setOnClick(mustStartAny, new BloodPressureFragmentClickListener(this));
            return;
        }
        c.j0("mDataBinding");
        throw null;
    }
}
