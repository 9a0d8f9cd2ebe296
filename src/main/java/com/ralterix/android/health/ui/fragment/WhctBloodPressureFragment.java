/*
 * Drives a blood pressure page made of an ad container, three tap targets and a draggable-style
 * floating view. onCreateView builds the binding, initData loads an ad into flAd, and initObserver
 * calls loadData, which starts two coroutines: one with BloodPressureLoader in the
 * BloodPressureSugarViewModel's scope and one with BloodPressureRangeLoader in the
 * BloodPressureViewModel's scope for the range from DateFormatUtil.getDateRange(7L). A
 * BloodPressureSugarRefreshEvent repeats loadData. onShowAd and hideAd toggle the same flAd
 * container, respectively making it visible with a fresh load or hiding and emptying it, and
 * initListener wires the taps and the floating view's edges.
 */
package com.ralterix.android.health.ui.fragment;

import app.health.prirarix.KoinViewModelProvider;
import com.ralterix.android.health.R;
import handlers.BloodPressureLoader;
import handlers.BloodPressureRangeLoader;
import app.health.prirarix.BloodPressureClickHandler;

import app.util.time.DateFormatUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentWhctBloodPressureBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.views.floatview.CustomFloatView;

import ads.AdLoader;

import util.CoroutineUtils;

import listeners.IndexedClickListener;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent;

import util.ViewUtils;
import utils.DensityUtil;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

public final class WhctBloodPressureFragment extends BaseFragment {
    public static final int DEFAULT_CODE = 0;

    /**
     * Assigned only in onCreateView; later methods check it for null and throw rather than
     * continue, so ad, data and listener methods must not run before the view is created.
     */
    public FragmentWhctBloodPressureBinding binding;
    /**
     * Both view models are built lazily on first getValue through KoinViewModelProvider, with
     * indices 4 and 5, and synchronized initialization so each is created once.
     */
    public final Lazy bloodPressureSugarViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelProvider(this, 4));
    public final Lazy bloodPressureViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelProvider(this, 5));

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.fragment_whct_blood_pressure, container, false);
        // missingId follows the lookup in progress so the exception reports the first absent
        // child; unlike the memo page, every child found here is stored in the binding, in lookup
        // order after the root.
        int missingId = 2131296480;
        CustomFloatView customFloatView = (CustomFloatView) ViewBindings.findChildViewById(viewInflate, 2131296480);
        if (customFloatView != null) {
            missingId = 2131296688;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131296688);
            if (frameLayout != null) {
                missingId = 2131298198;
                ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout) ViewBindings.findChildViewById(viewInflate, 2131298198);
                if (shapeLinearLayout != null) {
                    missingId = 2131298200;
                    ShapeLinearLayout shapeLinearLayout2 = (ShapeLinearLayout) ViewBindings.findChildViewById(viewInflate, 2131298200);
                    if (shapeLinearLayout2 != null) {
                        missingId = 2131298486;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131298486);
                        if (textView != null) {
                            missingId = 2131298493;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131298493);
                            if (textView2 != null) {
                                missingId = 2131298576;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131298576);
                                if (textView3 != null) {
                                    missingId = 2131298609;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131298609);
                                    if (textView4 != null) {
                                        missingId = 2131298626;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131298626);
                                        if (textView5 != null) {
                                            missingId = 2131302049;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131302049);
                                            if (textView6 != null) {
                                                // The cast requires the layout's top element to be a
                                                // ConstraintLayout; any other type throws
                                                // ClassCastException here.
                                                ConstraintLayout root = (ConstraintLayout) viewInflate;
                                                this.binding = new FragmentWhctBloodPressureBinding(root, customFloatView, frameLayout, shapeLinearLayout, shapeLinearLayout2, textView, textView2, textView3, textView4, textView5, textView6);
                                                c.D(root, "getRoot(...)");
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the ten lookups returned null; the numeric ID is converted to
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Intentionally empty here; tap handlers and the floating view are configured in initListener.
     */
    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        // requireActivity throws if the fragment is not attached; the ad is placed into flAd, with
        // the null and 28 arguments passed to AdLoader.loadAd as given.
        FragmentActivity activity = requireActivity();
        c.D(activity, "requireActivity(...)");
        FragmentWhctBloodPressureBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout flAd = fragmentBinding.flAd;
        c.D(flAd, "flAd");
        AdLoader.loadAd(activity, flAd, null, 28);
    }

    /**
     * Starts the data loads from the observer hook; no LiveData observers are registered in this
     * method.
     */
    @Override
    public final void initObserver() {
        loadData();
    }

    @Override
    public final void onShowAd() {
        FragmentWhctBloodPressureBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        View flAd = fragmentBinding.flAd;
        c.D(flAd, "flAd");
        // Visibility 0 is View.VISIBLE; the container is shown before the new load so the ad
        // placed into it is visible.
        flAd.setVisibility(0);
        FragmentActivity activity = requireActivity();
        c.D(activity, "requireActivity(...)");
        FragmentWhctBloodPressureBinding fragmentBinding2 = this.binding;
        if (fragmentBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout adContainer = fragmentBinding2.flAd;
        c.D(adContainer, "flAd");
        // This is the same call initData makes, so each onShowAd starts another load into flAd.
        AdLoader.loadAd(activity, adContainer, null, 28);
    }

    @Override
    public final void hideAd() {
        FragmentWhctBloodPressureBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout flAd = fragmentBinding.flAd;
        c.D(flAd, "flAd");
        // GONE also removes the container's space from the layout; removeAllViews then drops any
        // ad view it held, so a later onShowAd starts from an empty container.
        flAd.setVisibility(View.GONE);
        FragmentWhctBloodPressureBinding fragmentBinding2 = this.binding;
        if (fragmentBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        fragmentBinding2.flAd.removeAllViews();
    }

    public final void loadData() {
        BloodPressureSugarViewModel bloodPressureSugarViewModel = (BloodPressureSugarViewModel) this.bloodPressureSugarViewModel.getValue();
        // This coroutine lives in the BloodPressureSugarViewModel's viewModelScope, so it is
        // cancelled when that view model is cleared, not when this fragment's view goes away.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(bloodPressureSugarViewModel), null, 0, new BloodPressureLoader(this, null), 3);
        // The Pair from getDateRange(7L) is split into its first and second strings, which go to
        // BloodPressureRangeLoader in that order.
        Pair dateRange = DateFormatUtil.getDateRange(7L);
        String str = (String) dateRange.getFirst();
        String str2 = (String) dateRange.getSecond();
        BloodPressureViewModel bloodPressureViewModel = (BloodPressureViewModel) this.bloodPressureViewModel.getValue();
        // The range load runs in the BloodPressureViewModel's own scope, separate from the first
        // coroutine.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(bloodPressureViewModel), null, 0, new BloodPressureRangeLoader(this, str, str2, null), 3);
    }

    /**
     * Each event reruns both loads on the main thread; events that arrive close together each
     * start their own pair of coroutines.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(BloodPressureSugarRefreshEvent event) {
        c.E(event, "event");
        loadData();
    }

    @Override
    public final void initListener() {
        FragmentWhctBloodPressureBinding binding = this.binding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView tvSeeMore = binding.tvSeeMore;
        c.D(tvSeeMore, "tvSeeMore");
        // The see-more, calendar and record targets share BloodPressureClickHandler and are told
        // apart by indices 0, 1 and 2.
        ViewUtils.setOnClick(tvSeeMore, new BloodPressureClickHandler(this, 0));
        ShapeLinearLayout sllCalendar = binding.sllCalendar;
        c.D(sllCalendar, "sllCalendar");
        ViewUtils.setOnClick(sllCalendar, new BloodPressureClickHandler(this, 1));
        ShapeLinearLayout sllRecord = binding.sllRecord;
        c.D(sllRecord, "sllRecord");
        ViewUtils.setOnClick(sllRecord, new BloodPressureClickHandler(this, 2));
        CustomFloatView customFloatView = binding.customFloatView;
        // Left, top and right edges get DensityUtil.dp(16) and the bottom gets dp(32), twice the
        // others; these must be set before the float view is laid out against them.
        customFloatView.edgeLeft = DensityUtil.dp(16);
        customFloatView.edgeTop = DensityUtil.dp(16);
        customFloatView.edgeRight = DensityUtil.dp(16);
        customFloatView.edgeBottom = DensityUtil.dp(32);
        // The floating view's tap goes to IndexedClickListener with index 22; the blood sugar page
        // uses 23 for the same view.
        customFloatView.setOnClickListener(new IndexedClickListener(this, 22));
    }
}
