/*
 * Drives a blood sugar page with the same structure as the blood pressure page: an ad container,
 * three tap targets and a floating view. onCreateView checks nine children and binds them,
 * initData loads an ad into flAd, and initObserver calls loadData, which launches BloodSugarLoader
 * in the BloodPressureSugarViewModel's scope and BloodSugarRangeLoader in the
 * BloodSugarViewModel's scope for the range from DateFormatUtil.getDateRange(7L). A
 * BloodPressureSugarRefreshEvent triggers loadData again. onShowAd and hideAd show and reload, or
 * hide and empty, the same flAd container.
 */
package com.ralterix.android.health.ui.fragment;

import app.health.prirarix.KoinViewModelProvider;
import app.health.prirarix.BloodSugarLoader;
import com.ralterix.android.health.R;
import handlers.BloodSugarRangeLoader;
import handlers.BloodSugarClickHandler;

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
import com.ralterix.android.health.databinding.FragmentWhctBloodSugarBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;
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

public final class WhctBloodSugarFragment extends BaseFragment {
    public static final int DEFAULT_CODE = 0;

    /**
     * Assigned only in onCreateView; the null checks below throw instead of continuing, so these
     * methods depend on the view having been created first.
     */
    public FragmentWhctBloodSugarBinding binding;
    /**
     * Created on first getValue through KoinViewModelProvider indices 6 and 7, with synchronized
     * initialization so concurrent first access still builds one instance.
     */
    public final Lazy bloodPressureSugarViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelProvider(this, 6));
    public final Lazy bloodSugarViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new KoinViewModelProvider(this, 7));

    @Override
    public final boolean needsEventBus() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.fragment_whct_blood_sugar, container, false);
        // missingId always holds the ID being looked up, so the exception names the first missing
        // child; the TextView checked after the two ShapeLinearLayouts uses a different ID than on
        // the blood pressure page.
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
                        missingId = 2131298428;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131298428);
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
                                        missingId = 2131302049;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131302049);
                                        if (textView5 != null) {
                                            // The layout's top element must be a ConstraintLayout,
                                            // since the cast throws otherwise.
                                            ConstraintLayout root = (ConstraintLayout) viewInflate;
                                            // The root and the nine found children go into the
                                            // binding in lookup order; this page binds five
                                            // TextViews where the blood pressure page binds six.
                                            this.binding = new FragmentWhctBloodSugarBinding(root, customFloatView, frameLayout, shapeLinearLayout, shapeLinearLayout2, textView, textView2, textView3, textView4, textView5);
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
        // Only reached after a null lookup; getResourceName gives the readable resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Intentionally empty here; the view setup happens in initListener.
     */
    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
        // requireActivity throws if the fragment is detached; the ad goes into flAd with the null
        // and 28 arguments passed through.
        FragmentActivity activity = requireActivity();
        c.D(activity, "requireActivity(...)");
        FragmentWhctBloodSugarBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout flAd = fragmentBinding.flAd;
        c.D(flAd, "flAd");
        AdLoader.loadAd(activity, flAd, null, 28);
    }

    /**
     * Kicks off the data loads from the observer hook without registering any observers.
     */
    @Override
    public final void initObserver() {
        loadData();
    }

    @Override
    public final void onShowAd() {
        FragmentWhctBloodSugarBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        View flAd = fragmentBinding.flAd;
        c.D(flAd, "flAd");
        // Visibility 0 is View.VISIBLE, set before reloading so the new ad appears.
        flAd.setVisibility(0);
        FragmentActivity activity = requireActivity();
        c.D(activity, "requireActivity(...)");
        FragmentWhctBloodSugarBinding fragmentBinding2 = this.binding;
        if (fragmentBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout adContainer = fragmentBinding2.flAd;
        c.D(adContainer, "flAd");
        // Each onShowAd repeats the initData load, so repeated calls start repeated loads into
        // flAd.
        AdLoader.loadAd(activity, adContainer, null, 28);
    }

    @Override
    public final void hideAd() {
        FragmentWhctBloodSugarBinding fragmentBinding = this.binding;
        if (fragmentBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        FrameLayout flAd = fragmentBinding.flAd;
        c.D(flAd, "flAd");
        // GONE frees the container's layout space and removeAllViews discards the ad view, leaving
        // an empty container for the next onShowAd.
        flAd.setVisibility(View.GONE);
        FragmentWhctBloodSugarBinding fragmentBinding2 = this.binding;
        if (fragmentBinding2 == null) {
            c.j0("mDataBinding");
            throw null;
        }
        fragmentBinding2.flAd.removeAllViews();
    }

    public final void loadData() {
        BloodPressureSugarViewModel bloodPressureSugarViewModel = (BloodPressureSugarViewModel) this.bloodPressureSugarViewModel.getValue();
        // This coroutine belongs to the BloodPressureSugarViewModel's viewModelScope and is
        // cancelled when that view model is cleared.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(bloodPressureSugarViewModel), null, 0, new BloodSugarLoader(this, null), 3);
        // First and second strings from getDateRange(7L) become the two range arguments of
        // BloodSugarRangeLoader, in that order.
        Pair dateRange = DateFormatUtil.getDateRange(7L);
        String str = (String) dateRange.getFirst();
        String str2 = (String) dateRange.getSecond();
        BloodSugarViewModel bloodSugarViewModel = (BloodSugarViewModel) this.bloodSugarViewModel.getValue();
        // The range load uses the BloodSugarViewModel's scope, separate from the first coroutine.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(bloodSugarViewModel), null, 0, new BloodSugarRangeLoader(this, str, str2, null), 3);
    }

    /**
     * The same event type the blood pressure page listens to; each one reruns both loads on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(BloodPressureSugarRefreshEvent event) {
        c.E(event, "event");
        loadData();
    }

    @Override
    public final void initListener() {
        FragmentWhctBloodSugarBinding binding = this.binding;
        if (binding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView tvSeeMore = binding.tvSeeMore;
        c.D(tvSeeMore, "tvSeeMore");
        // The three tap targets share BloodSugarClickHandler, distinguished by indices 0, 1 and 2.
        ViewUtils.setOnClick(tvSeeMore, new BloodSugarClickHandler(this, 0));
        ShapeLinearLayout sllCalendar = binding.sllCalendar;
        c.D(sllCalendar, "sllCalendar");
        ViewUtils.setOnClick(sllCalendar, new BloodSugarClickHandler(this, 1));
        ShapeLinearLayout sllRecord = binding.sllRecord;
        c.D(sllRecord, "sllRecord");
        ViewUtils.setOnClick(sllRecord, new BloodSugarClickHandler(this, 2));
        CustomFloatView customFloatView = binding.customFloatView;
        // The bottom edge is dp(32), twice the dp(16) used on the other three sides, matching the
        // blood pressure page.
        customFloatView.edgeLeft = DensityUtil.dp(16);
        customFloatView.edgeTop = DensityUtil.dp(16);
        customFloatView.edgeRight = DensityUtil.dp(16);
        customFloatView.edgeBottom = DensityUtil.dp(32);
        // The floating view's tap goes to IndexedClickListener with index 23, where the blood
        // pressure page uses 22.
        customFloatView.setOnClickListener(new IndexedClickListener(this, 23));
    }
}
