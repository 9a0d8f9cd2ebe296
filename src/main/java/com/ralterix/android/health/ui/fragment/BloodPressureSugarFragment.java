/*
 * Shows a combined blood pressure and blood sugar home screen. onCreateView builds the view
 * binding, and every other override that reads dataBinding relies on it having run first. initData
 * fills the date labels and starts a current-data load; setListeners wires the click handlers, the
 * two record lists and the three range selectors. loadAllData starts a summary load plus a range
 * load and a first-page load for each measure. rangeIndex and sugarRangeIndex choose a 7, 30 or 90
 * day window for the pressure and sugar loads, and each load runs as a coroutine in the scope of
 * the ViewModel it reads from a Lazy field.
 */
package com.ralterix.android.health.ui.fragment;

import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.health.prirarix.BloodPressurePageLoader;
import app.health.prirarix.BloodPressureRangeLoader;
import app.health.prirarix.BloodPressureSugarSummaryLoader;
import app.health.prirarix.BloodSugarPageLoader;
import app.health.prirarix.BloodSugarRangeLoader;
import app.health.prirarix.ClickListener;
import app.health.prirarix.CurrentDataLoader;
import app.health.prirarix.LazyInitializer;
import app.health.prirarix.RangeSelectListener;

import app.util.time.DateFormatUtil;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.HomeBloodPressureRecordAdapter;
import com.ralterix.android.health.adapter.HomeBloodSugarRecordAdapter;
import com.ralterix.android.health.databinding.FragmentBloodPressureSugarBinding;
import com.ralterix.android.health.databinding.ItemEmptyBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureSugarViewModel;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;

import util.CoroutineUtils;

import ads.AdLoader;

import java.util.HashMap;

import dispatch.DispatchLambda;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import util.ViewUtils;

/**
 * Fills in the BaseFragment hooks for data, ads and listeners, and passes itself to the loader and
 * listener objects so they can reach its fields and methods.
 */
public final class BloodPressureSugarFragment extends BaseFragment {
    /**
     * Equals 0, the value both range index fields start with as ints, which selects the 7 day
     * window.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Chooses the blood pressure window: 0 gives 7 days, 1 gives 30, and any other non-negative
     * value gives 90. A negative value skips loadBloodPressureByRange entirely and leaves the date
     * filter out of loadBloodPressurePage.
     */
    public int rangeIndex;
    /**
     * Same mapping as rangeIndex but read only by the blood sugar loads, so the sugar window can
     * differ from the pressure window.
     */
    public int sugarRangeIndex;
    /**
     * Assigned in onCreateView only after every required child view has been found; it stays null
     * until then.
     */
    public FragmentBloodPressureSugarBinding dataBinding;
    /**
     * Created in setListeners and attached to the pressure RecyclerView; null before setListeners
     * runs.
     */
    public HomeBloodPressureRecordAdapter bloodPressureAdapter;
    /**
     * Created in setListeners and attached to the sugar RecyclerView; null before setListeners
     * runs.
     */
    public HomeBloodSugarRecordAdapter bloodSugarAdapter;
    /**
     * Each ViewModel field holds a kotlin Lazy requested with SYNCHRONIZED mode and a
     * LazyInitializer bound to this fragment; the int passed to the initializer differs for each
     * of the four fields. Callers read the value with getValue() and cast it to the concrete
     * ViewModel type.
     */
    public final Lazy homeViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 3));
    /**
     * Its ViewModel scope runs the summary load started by loadAllData.
     */
    public final Lazy bloodPressureSugarViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 4));
    /**
     * Its ViewModel scope runs both blood pressure loads, the range load and the page load.
     */
    public final Lazy bloodPressureViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 5));
    /**
     * Its ViewModel scope runs both blood sugar loads, the range load and the page load.
     */
    public final Lazy bloodSugarViewModel = c.d0(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 6));

    @Override
    public final void initData() {
        // MM and dd are zero-padded and followed by the literal characters in the pattern, so
        // month 3, day 5 prints as 03月05日.
        dataBinding.tvHomeDay.setText(DateFormatUtil.format(System.currentTimeMillis(), "MM月dd日"));
        // The year label uses its own currentTimeMillis reading, taken separately from the day
        // label's reading.
        dataBinding.tvHomeYear.setText(DateFormatUtil.format(System.currentTimeMillis(), "yyyy年"));
        // Runs in the fragment's lifecycle scope rather than a ViewModel scope, so the job is tied
        // to this fragment's lifecycle; the loader receives the fragment to write its results
        // back.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new CurrentDataLoader(this, null), 3);
    }

    @Override
    public final void loadAd() {
        // Loads into the feed container without changing its visibility; showAd is the path that
        // also makes the container visible.
        AdLoader.load(requireActivity(), dataBinding.flHomeFeedad, null, 28);
    }

    @Override
    public final void reload() {
        // A reload repeats the full data load: the summary plus both range and page loads.
        loadAllData();
    }

    @Override
    public final void showAd() {
        // Visibility is set before loading, so the container is shown again after hideAd has set
        // it to GONE.
        dataBinding.flHomeFeedad.setVisibility(View.VISIBLE);
        AdLoader.load(requireActivity(), dataBinding.flHomeFeedad, null, 28);
    }

    @Override
    public final void hideAd() {
        // GONE also removes the container from layout, not only from sight.
        dataBinding.flHomeFeedad.setVisibility(View.GONE);
        // Clearing the children drops the previously loaded ad, so the next showAd loads into an
        // empty container.
        dataBinding.flHomeFeedad.removeAllViews();
    }

    @Override
    public final boolean isAdEnabled() {
        // Always true, so this screen always reports ads as enabled.
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
        ViewGroup root,
        Bundle savedInstanceState) {
        // Called on the inflater with the parameter name before any use of the inflater.
        c.E(inflater, "inflater");
        // Inflated with attachToRoot false: the fragment returns the view and the framework
        // attaches it to the container.
        View view = inflater.inflate(R.layout.fragment_blood_pressure_sugar, root, false);
        // id always holds the resource being checked at that moment. When a lookup returns null,
        // control falls out of the nested ifs and the exception below names that exact id.
        int id = R.id.v_01fb;
        // This child and the other bare ids checked below are only tested for presence; they are
        // not passed to the binding.
        if (ViewBindings.findChildViewById(view, R.id.v_01fb) != null) {
            id = R.id.fl_home_feedad;
            // Each required view is looked up in the same order as the binding constructor's
            // arguments, and every one must be non-null for the binding to be built.
            FrameLayout flHomeFeedad = ViewBindings.findChildViewById(view, R.id.fl_home_feedad);
            if (flHomeFeedad != null) {
                id = R.id.iv_blood_pressure_sugar_close_vip_window;
                ImageView ivBloodPressureSugarCloseVipWindow =
                    ViewBindings.findChildViewById(view, R.id.iv_blood_pressure_sugar_close_vip_window);
                if (ivBloodPressureSugarCloseVipWindow != null) {
                    // Presence-only check, like the earlier bare id.
                    id = R.id.v_0331;
                    if (ViewBindings.findChildViewById(view, R.id.v_0331) != null) {
                        id = R.id.ll_blood_pressure_sugar_vip_container;
                        LinearLayout llBloodPressureSugarVipContainer =
                            ViewBindings.findChildViewById(view, R.id.ll_blood_pressure_sugar_vip_container);
                        if (llBloodPressureSugarVipContainer != null) {
                            // The two RecyclerViews are configured in setListeners, which relies
                            // on them being bound here.
                            id = R.id.rv_blood_pressure_recycler;
                            RecyclerView rvBloodPressureRecycler =
                                ViewBindings.findChildViewById(view, R.id.rv_blood_pressure_recycler);
                            if (rvBloodPressureRecycler != null) {
                                id = R.id.rv_blood_sugar_recycler;
                                RecyclerView rvBloodSugarRecycler =
                                    ViewBindings.findChildViewById(view, R.id.rv_blood_sugar_recycler);
                                if (rvBloodSugarRecycler != null) {
                                    id = R.id.sll_blood_pressure_add_record_container;
                                    ShapeLinearLayout sllBloodPressureAddRecordContainer =
                                        ViewBindings.findChildViewById(view, R.id.sll_blood_pressure_add_record_container);
                                    if (sllBloodPressureAddRecordContainer != null) {
                                        id = R.id.sll_blood_sugar_add_record_container;
                                        ShapeLinearLayout sllBloodSugarAddRecordContainer =
                                            ViewBindings.findChildViewById(view, R.id.sll_blood_sugar_add_record_container);
                                        if (sllBloodSugarAddRecordContainer != null) {
                                            // The three range buttons found here get their
                                            // RangeSelectListener handlers in setListeners.
                                            id = R.id.stv_blood_pressure_sugar_nearly_a_month;
                                            ShapeTextView stvBloodPressureSugarNearlyAMonth =
                                                ViewBindings.findChildViewById(view, R.id.stv_blood_pressure_sugar_nearly_a_month);
                                            if (stvBloodPressureSugarNearlyAMonth != null) {
                                                id = R.id.stv_blood_pressure_sugar_nearly_a_week;
                                                ShapeTextView stvBloodPressureSugarNearlyAWeek =
                                                    ViewBindings.findChildViewById(view, R.id.stv_blood_pressure_sugar_nearly_a_week);
                                                if (stvBloodPressureSugarNearlyAWeek != null) {
                                                    id = R.id.stv_blood_pressure_sugar_nearly_three_months;
                                                    ShapeTextView stvBloodPressureSugarNearlyThreeMonths =
                                                        ViewBindings.findChildViewById(view, R.id.stv_blood_pressure_sugar_nearly_three_months);
                                                    if (stvBloodPressureSugarNearlyThreeMonths != null) {
                                                        id = R.id.tv_blood_pressure_index_label;
                                                        TextView tvBloodPressureIndexLabel =
                                                            ViewBindings.findChildViewById(view, R.id.tv_blood_pressure_index_label);
                                                        if (tvBloodPressureIndexLabel != null) {
                                                            id = R.id.tv_blood_pressure_latest_diastolic;
                                                            AppCompatTextView tvBloodPressureLatestDiastolic =
                                                                ViewBindings.findChildViewById(view, R.id.tv_blood_pressure_latest_diastolic);
                                                            if (tvBloodPressureLatestDiastolic != null) {
                                                                id = R.id.tv_blood_pressure_latest_pulse;
                                                                AppCompatTextView tvBloodPressureLatestPulse =
                                                                    ViewBindings.findChildViewById(view, R.id.tv_blood_pressure_latest_pulse);
                                                                if (tvBloodPressureLatestPulse != null) {
                                                                    id = R.id.tv_blood_pressure_latest_systolic;
                                                                    AppCompatTextView tvBloodPressureLatestSystolic =
                                                                        ViewBindings.findChildViewById(view, R.id.tv_blood_pressure_latest_systolic);
                                                                    if (tvBloodPressureLatestSystolic != null) {
                                                                        id = R.id.tv_0877;
                                                                        // Presence-only check; the view is not stored in the
                                                                        // binding.
                                                                        if (ViewBindings.findChildViewById(view, R.id.tv_0877) != null) {
                                                                            id = R.id.tv_blood_pressure_recommended_type;
                                                                            TextView tvBloodPressureRecommendedType =
                                                                                ViewBindings.findChildViewById(view, R.id.tv_blood_pressure_recommended_type);
                                                                            if (tvBloodPressureRecommendedType != null) {
                                                                                id = R.id.tv_blood_pressure_view_details;
                                                                                TextView tvBloodPressureViewDetails =
                                                                                    ViewBindings.findChildViewById(view, R.id.tv_blood_pressure_view_details);
                                                                                if (tvBloodPressureViewDetails != null) {
                                                                                    id = R.id.tv_blood_sugar_latest_daily_value;
                                                                                    AppCompatTextView tvBloodSugarLatestDailyValue =
                                                                                        ViewBindings.findChildViewById(view, R.id.tv_blood_sugar_latest_daily_value);
                                                                                    if (tvBloodSugarLatestDailyValue != null) {
                                                                                        id = R.id.tv_blood_sugar_index_label;
                                                                                        TextView tvBloodSugarIndexLabel =
                                                                                            ViewBindings.findChildViewById(view, R.id.tv_blood_sugar_index_label);
                                                                                        if (tvBloodSugarIndexLabel != null) {
                                                                                            id = R.id.tv_blood_sugar_latest_value;
                                                                                            AppCompatTextView tvBloodSugarLatestValue =
                                                                                                ViewBindings.findChildViewById(view, R.id.tv_blood_sugar_latest_value);
                                                                                            if (tvBloodSugarLatestValue != null) {
                                                                                                id = R.id.tv_blood_sugar_latest_time;
                                                                                                AppCompatTextView tvBloodSugarLatestTime =
                                                                                                    ViewBindings.findChildViewById(view, R.id.tv_blood_sugar_latest_time);
                                                                                                if (tvBloodSugarLatestTime != null) {
                                                                                                    id = R.id.tv_0884;
                                                                                                    // Presence-only check; the view is not stored in the
                                                                                                    // binding.
                                                                                                    if (ViewBindings.findChildViewById(view, R.id.tv_0884) != null) {
                                                                                                        id = R.id.tv_blood_sugar_view_details;
                                                                                                        TextView tvBloodSugarViewDetails =
                                                                                                            ViewBindings.findChildViewById(view, R.id.tv_blood_sugar_view_details);
                                                                                                        if (tvBloodSugarViewDetails != null) {
                                                                                                            id = R.id.tv_home_day;
                                                                                                            AppCompatTextView tvHomeDay =
                                                                                                                ViewBindings.findChildViewById(view, R.id.tv_home_day);
                                                                                                            if (tvHomeDay != null) {
                                                                                                                id = R.id.tv_home_year;
                                                                                                                AppCompatTextView tvHomeYear =
                                                                                                                    ViewBindings.findChildViewById(view, R.id.tv_home_year);
                                                                                                                if (tvHomeYear != null) {
                                                                                                                    // Reached only when every lookup succeeded. The root
                                                                                                                    // is cast to ConstraintLayout, so the layout's
                                                                                                                    // top-level element must be one.
                                                                                                                    dataBinding = new FragmentBloodPressureSugarBinding((ConstraintLayout) view, flHomeFeedad, ivBloodPressureSugarCloseVipWindow, llBloodPressureSugarVipContainer, rvBloodPressureRecycler, rvBloodSugarRecycler, sllBloodPressureAddRecordContainer, sllBloodSugarAddRecordContainer, stvBloodPressureSugarNearlyAMonth, stvBloodPressureSugarNearlyAWeek, stvBloodPressureSugarNearlyThreeMonths, tvBloodPressureIndexLabel, tvBloodPressureLatestDiastolic, tvBloodPressureLatestPulse, tvBloodPressureLatestSystolic, tvBloodPressureRecommendedType, tvBloodPressureViewDetails, tvBloodSugarLatestDailyValue, tvBloodSugarIndexLabel, tvBloodSugarLatestValue, tvBloodSugarLatestTime, tvBloodSugarViewDetails, tvHomeDay, tvHomeYear);
                                                                                                                    ConstraintLayout root2 = dataBinding.getRoot();
                                                                                                                    // Called on the root with the text getRoot(...)
                                                                                                                    // before the root is returned.
                                                                                                                    c.D(root2, "getRoot(...)");
                                                                                                                    return root2;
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/name form. For example, a missing
        // tv_blood_sugar_latest_time ends here with id still set to that resource, and the message
        // names it.
        String missingId = view.getResources().getResourceName(id);
        // Failing fast here means the other methods, which dereference dataBinding, never run
        // against a partly built screen.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView() {
        // Only the superclass teardown runs; no fields are cleared here.
        super.onDestroyView();
    }

    /**
     * ThreadMode.MAIN means EventBus delivers the event on the main thread, so the view and
     * adapter work started from loadAllData begins on that thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshBloodPressureSugarEvent(BloodPressureSugarRefreshEvent event) {
        // Called on the event with its parameter name; the event's contents are not read, and
        // receiving it just triggers a full reload.
        c.E(event, "event");
        loadAllData();
    }

    @Override
    public final void setListeners() {
        // Each ClickListener gets this fragment and its own int (0 to 4 across the five views), so
        // one listener type serves different actions.
        ViewUtils.setOnClick(dataBinding.llBloodPressureSugarVipContainer, new ClickListener(this, 0));
        // The close icon's handler receives the binding itself rather than the fragment.
        ViewUtils.setOnClick(dataBinding.ivBloodPressureSugarCloseVipWindow, new DispatchLambda(dataBinding, 22));

        ViewUtils.setOnClick(dataBinding.tvBloodPressureViewDetails, new ClickListener(this, 1));
        ViewUtils.setOnClick(dataBinding.sllBloodPressureAddRecordContainer, new ClickListener(this, 2));
        // The adapter must exist before setAdapter and setEmptyView below; the loaders that get
        // this fragment also find it set here.
        bloodPressureAdapter = new HomeBloodPressureRecordAdapter();
        // Uses the custom RecordLayoutManager for the pressure list; the sugar list uses a
        // different manager.
        dataBinding.rvBloodPressureRecycler.setLayoutManager(new RecordLayoutManager(requireContext()));
        // With nested scrolling off, the list does not scroll on its own; scrolling is left to
        // whatever contains it.
        dataBinding.rvBloodPressureRecycler.setNestedScrollingEnabled(false);
        // Declares that adapter content changes do not change the RecyclerView's own size, so it
        // can skip re-measuring itself on updates.
        dataBinding.rvBloodPressureRecycler.setHasFixedSize(true);
        // The list does not take focus, so it cannot grab focus away from the rest of the screen.
        dataBinding.rvBloodPressureRecycler.setFocusable(false);
        dataBinding.rvBloodPressureRecycler.setAdapter(bloodPressureAdapter);
        // Inflated without a parent because the adapter will host it; a separate inflation is made
        // for each list since one view can have only one parent.
        ItemEmptyBinding itemEmptyBinding = ItemEmptyBinding.inflate(LayoutInflater.from(requireContext()));
        if (bloodPressureAdapter != null) {
            // The empty view is shown while the adapter has no records, for example when the
            // chosen window has no readings.
            bloodPressureAdapter.setEmptyView(itemEmptyBinding.getRoot());
        }
        // Sugar handlers use ClickListener ints 3 and 4, continuing the numbering after the
        // pressure handlers.
        ViewUtils.setOnClick(dataBinding.tvBloodSugarViewDetails, new ClickListener(this, 3));
        ViewUtils.setOnClick(dataBinding.sllBloodSugarAddRecordContainer, new ClickListener(this, 4));
        bloodSugarAdapter = new HomeBloodSugarRecordAdapter();
        // BloodSugarRecordLayoutManager is used here in place of the pressure list's manager; the
        // other settings match the pressure list.
        dataBinding.rvBloodSugarRecycler.setLayoutManager(new BloodSugarRecordLayoutManager(requireContext()));
        dataBinding.rvBloodSugarRecycler.setNestedScrollingEnabled(false);
        dataBinding.rvBloodSugarRecycler.setHasFixedSize(true);
        dataBinding.rvBloodSugarRecycler.setFocusable(false);
        dataBinding.rvBloodSugarRecycler.setAdapter(bloodSugarAdapter);
        // Second, independent empty view for the sugar adapter.
        ItemEmptyBinding itemEmptyBinding2 = ItemEmptyBinding.inflate(LayoutInflater.from(requireContext()));
        if (bloodSugarAdapter != null) {
            bloodSugarAdapter.setEmptyView(itemEmptyBinding2.getRoot());
        }
        // Each range button gets a RangeSelectListener with the fragment, the binding and its own
        // int. These ints (2 for a week, 0 for a month, 1 for three months) are passed as they
        // stand and do not match the 0, 1, 2 values that the range fields map to 7, 30 and 90
        // days.
        ViewUtils.setOnClick(dataBinding.stvBloodPressureSugarNearlyAWeek, new RangeSelectListener(this, dataBinding, 2));
        ViewUtils.setOnClick(dataBinding.stvBloodPressureSugarNearlyAMonth, new RangeSelectListener(this, dataBinding, 0));
        ViewUtils.setOnClick(dataBinding.stvBloodPressureSugarNearlyThreeMonths, new RangeSelectListener(this, dataBinding, 1));
    }

    public final void loadBloodPressureByRange() {
        // A negative index skips the whole range load; nothing is launched and the previous
        // results are left in place.
        if (rangeIndex >= 0) {
            // Example: rangeIndex 1 gives 30 days. Index 2, or any larger value, gives 90.
            long days = rangeIndex == 0 ? 7L : (rangeIndex == 1 ? 30L : 90L);
            // lastDays returns a begin and end date string pair for that span; the loader receives
            // both.
            Pair pair2 = DateFormatUtil.lastDays(days);
            String beginDate = (String) pair2.getFirst();
            String endDate = (String) pair2.getSecond();
            // Launched in the BloodPressureViewModel's scope, so the job follows that ViewModel's
            // lifetime rather than the view's.
            CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) bloodPressureViewModel.getValue()), null, 0, new BloodPressureRangeLoader(this, beginDate, endDate, null), 3);
        }
    }

    public final void loadBloodPressurePage() {
        // A fresh map for each call, so keys from an earlier call never carry over.
        HashMap<String, String> params = new HashMap<>();
        // With a negative rangeIndex the date keys are left out and the request carries only the
        // paging keys.
        if (rangeIndex >= 0) {
            long days = rangeIndex == 0 ? 7L : (rangeIndex == 1 ? 30L : 90L);
            Pair pair2 = DateFormatUtil.lastDays(days);
            String beginDate = (String) pair2.getFirst();
            String endDate = (String) pair2.getSecond();
            // Example: rangeIndex 0 yields beginDate and endDate for the last 7 days, then page 1
            // and pageSize 4.
            params.put("beginDate", beginDate);
            params.put("endDate", endDate);
        }
        // Always the first page with at most four records requested, matching the short list on
        // this screen.
        params.put("page", "1");
        params.put("pageSize", "4");
        // The page loader gets the fragment and the parameter map, and runs in the same ViewModel
        // scope as the range load.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) bloodPressureViewModel.getValue()), null, 0, new BloodPressurePageLoader(this, params, null), 3);
    }

    public final void loadBloodSugarByRange() {
        // Reads sugarRangeIndex, not rangeIndex, so the sugar window is chosen independently.
        if (sugarRangeIndex >= 0) {
            // Same mapping as the pressure load: 0 gives 7, 1 gives 30, and anything else
            // non-negative gives 90.
            long days = sugarRangeIndex == 0 ? 7L : (sugarRangeIndex == 1 ? 30L : 90L);
            Pair pair2 = DateFormatUtil.lastDays(days);
            String beginDate = (String) pair2.getFirst();
            String endDate = (String) pair2.getSecond();
            // Runs in the BloodSugarViewModel's scope with the begin and end strings from
            // lastDays.
            CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) bloodSugarViewModel.getValue()), null, 0, new BloodSugarRangeLoader(this, beginDate, endDate, null), 3);
        }
    }

    public final void loadBloodSugarPage() {
        // Built the same way as the pressure page parameters, but keyed to sugarRangeIndex.
        HashMap<String, String> params = new HashMap<>();
        // A negative sugarRangeIndex leaves out the date filter and sends only page and pageSize.
        if (sugarRangeIndex >= 0) {
            long days = sugarRangeIndex == 0 ? 7L : (sugarRangeIndex == 1 ? 30L : 90L);
            Pair pair2 = DateFormatUtil.lastDays(days);
            String beginDate = (String) pair2.getFirst();
            String endDate = (String) pair2.getSecond();
            params.put("beginDate", beginDate);
            params.put("endDate", endDate);
        }
        // First page, four records, the same paging as the pressure list.
        params.put("page", "1");
        params.put("pageSize", "4");
        // The page loader receives the fragment and the map, and runs in the BloodSugarViewModel
        // scope.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) bloodSugarViewModel.getValue()), null, 0, new BloodSugarPageLoader(this, params, null), 3);
    }

    /**
     * Shared entry point for reload and the refresh event; it reads the current range indices, so
     * a changed selection applies on the next call.
     */
    public final void loadAllData() {
        // The summary load uses the combined BloodPressureSugarViewModel, separate from the two
        // per-measure ViewModels.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodPressureSugarViewModel) bloodPressureSugarViewModel.getValue()), null, 0, new BloodPressureSugarSummaryLoader(this, null), 3);
        // The range loads are started before the page loads; each goes to its own loader and
        // ViewModel scope.
        loadBloodPressureByRange();
        loadBloodSugarByRange();
        loadBloodPressurePage();
        loadBloodSugarPage();
    }
}
