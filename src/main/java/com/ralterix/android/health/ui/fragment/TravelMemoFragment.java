/*
 * Displays the stored travel memos in a RecyclerView and keeps that list current. onCreateView
 * builds the view binding, initView sets up the status bar, the list, its adapter and two buttons,
 * initData loads memos once, and initObserver hands every list emitted by the view model's memos
 * LiveData to TravelMemoClickHandler index 2. Within this class, loadMemos is the only writer of
 * that LiveData, so the first load, a deferred reload on resume and an immediate reload on a
 * refresh event all pass through it. refreshMemoList and onResume coordinate through the
 * needRefresh flag and the static FragmentTracker.currentPage value.
 */
package com.ralterix.android.health.ui.fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import handlers.RecyclerStyle;
import app.health.prirarix.KoinViewModelProvider;
import app.health.prirarix.TravelMemoClickHandler;
import app.health.prirarix.ActionCallback;


import tracking.FragmentTracker;

import util.ViewUtils;
import widgets.RecyclerUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.bumptech.glide.c;
import com.ralterix.android.health.adapter.TravelMemoAdapter;
import com.ralterix.android.health.databinding.FragmentTravelMemoBinding;
import com.ralterix.android.health.event.RefreshMemoEvent;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.TraveMemoViewModel;

import java.util.ArrayList;
import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class TravelMemoFragment extends BaseFragment {
    public static final int DEFAULT_CODE = 0;

    /**
     * Null until onCreateView succeeds; each method below re-reads it and throws at the null check
     * rather than continuing, so initView and friends must run after onCreateView.
     */
    public FragmentTravelMemoBinding binding;

    /**
     * Returns the field unchanged, so a caller can receive null before the view has been created.
     */
    public final FragmentTravelMemoBinding getMDataBinding() {
        return binding;
    }
    public TravelMemoAdapter memoAdapter;
    /**
     * Set by refreshMemoList when an event arrives while this page is not the recorded current
     * page; onResume consumes it, so any number of such events before the next resume cause one
     * reload.
     */
    public boolean needRefresh = false;
    /**
     * The view model is built on the first getValue through KoinViewModelProvider index 3;
     * LazyThreadSafetyMode.SYNCHRONIZED makes that first creation happen once even under
     * concurrent access.
     */
    public final Lazy memoViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelProvider(this, 3));

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.fragment_travel_memo, container, false);
        // missingId is set to each ID just before that ID is looked up, so the exception below
        // names the first absent view. For example, if the first two lookups succeed and the
        // FrameLayout lookup is null, missingId still holds the third ID and the message names
        // that resource.
        int missingId = 2131296502;
        // This child, the TextView checked after the RecyclerView and the last ID are only
        // required to exist; none of them is passed into the binding.
        if ((ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131296502) != null) {
            missingId = 2131296526;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131296526);
            if (constraintLayout != null) {
                missingId = 2131296697;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131296697);
                if (frameLayout != null) {
                    missingId = 2131297564;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131297564);
                    if (linearLayout != null) {
                        missingId = 2131297650;
                        ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(viewInflate, 2131297650);
                        if (shapeLinearLayout != null) {
                            missingId = 2131298074;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131298074);
                            if (recyclerView != null) {
                                missingId = 2131298489;
                                if ((TextView) ViewBindings.findChildViewById(viewInflate, 2131298489) != null) {
                                    missingId = 2131298564;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131298564);
                                    if (textView2 != null) {
                                        missingId = 2131302095;
                                        if (ViewBindings.findChildViewById(viewInflate, 2131302095) != null) {
                                            // The inflated root itself becomes the binding root,
                                            // so the layout's top element must be a
                                            // ConstraintLayout or this cast throws
                                            // ClassCastException.
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                                            this.binding = new FragmentTravelMemoBinding(constraintLayout2, constraintLayout, frameLayout, linearLayout, shapeLinearLayout, recyclerView, textView2);
                                            return constraintLayout2;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The page name is recorded before needRefresh is checked, so a refresh event handled from
        // here on finds this page current and reloads at once instead of setting the flag.
        FragmentTracker.currentPage = "TravelMemoFragment";
        if (this.needRefresh) {
            // Cleared before loadMemos so one pending flag leads to exactly one reload.
            this.needRefresh = false;
            loadMemos();
        }
    }

    @Override
    public final void initView() {
        // Dark status bar icons are requested and the title bar container is registered so
        // ImmersionBar can offset it below the status bar; init() applies both settings and
        // therefore comes after them.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarDarkFont(true);
        FragmentTravelMemoBinding fragmentTravelMemoBinding = this.binding;
        if (fragmentTravelMemoBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        ConstraintLayout constraintLayout = fragmentTravelMemoBinding.clTitleBar;
        if (constraintLayout != null) {
            bar.titleBar(constraintLayout);
        }
        bar.init();
        FragmentTravelMemoBinding fragmentTravelMemoBinding2 = this.binding;
        if (fragmentTravelMemoBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        RecyclerView recyclerView = fragmentTravelMemoBinding2.rvMemo;
        c.B(recyclerView);
        RecyclerUtils.applyStyle(recyclerView, RecyclerStyle.DEFAULT_STYLE);
        FragmentActivity contextRequireActivity = requireActivity();
        c.D(contextRequireActivity, "requireActivity(...)");
        // The adapter needs the host activity, and requireActivity throws if the fragment is
        // detached; the three ActionCallback instances all point at this fragment and differ only
        // by index 0, 1 and 2.
        this.memoAdapter = new TravelMemoAdapter(contextRequireActivity, new ActionCallback(this, 0), new ActionCallback(this, 1), new ActionCallback(this, 2));
        this.memoAdapter.attachToRecyclerView(recyclerView);
        FragmentTravelMemoBinding fragmentTravelMemoBinding3 = this.binding;
        if (fragmentTravelMemoBinding3 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView tvMemoDeleteAll = fragmentTravelMemoBinding3.tvMemoDeleteAll;
        c.D(tvMemoDeleteAll, "tvMemoDeleteAll");
        // Delete-all and add use TravelMemoClickHandler indices 0 and 1; index 2 is taken by the
        // LiveData observer in initObserver.
        ViewUtils.setOnClick(tvMemoDeleteAll, new TravelMemoClickHandler(this, 0));
        ShapeLinearLayout llMemoAdd = fragmentTravelMemoBinding3.llMemoAdd;
        c.D(llMemoAdd, "llMemoAdd");
        ViewUtils.setOnClick(llMemoAdd, new TravelMemoClickHandler(this, 1));
    }

    @Override
    public final void initData() {
        loadMemos();
    }

    /**
     * The observer is bound to the fragment's lifecycle, so it receives values only while the
     * fragment is started and is removed when it is destroyed; on becoming active again it gets
     * the latest list.
     */
    @Override
    public final void initObserver() {
        ((TraveMemoViewModel) this.memoViewModel.getValue()).memos.observe(this, new TravelMemoClickHandler(this, 2)::invoke);
    }

    public final void loadMemos() {
        TraveMemoViewModel traveMemoViewModel = (TraveMemoViewModel) this.memoViewModel.getValue();
        // queryMemos is static and called on the class; the instance obtained above is used only
        // for its memos LiveData.
        Collection memos = TraveMemoViewModel.queryMemos();
        MutableLiveData mutableLiveData = traveMemoViewModel.memos;
        // A null or empty result is replaced by a new empty ArrayList, so observers receive a
        // non-null list; zero stored memos gives an empty list.
        if (memos == null || memos.isEmpty()) {
            mutableLiveData.setValue(new ArrayList());
        } else {
            // setValue must be called on the main thread; refreshMemoList is subscribed with
            // ThreadMode.MAIN, so its call to this method meets that rule.
            mutableLiveData.setValue(memos);
        }
    }

    // Reloads right away when this page is showing, otherwise on the next resume.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void refreshMemoList(RefreshMemoEvent event) {
        c.E(event, "event");
        // The branch depends on the literal page name and FragmentTracker.currentPage, which
        // onResume sets to that same name; the first outcome reloads now, the other leaves
        // needRefresh for the next onResume.
        if (c.s("TravelMemoFragment", FragmentTracker.currentPage)) {
            loadMemos();
        } else {
            this.needRefresh = true;
        }
    }
}
