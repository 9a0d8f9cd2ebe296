/*
 * Home screen card showing recent blood pressure and blood sugar data, with an ad slot and buttons
 * for checking, adding and viewing records. onCreateView binds the layout into mDataBinding,
 * initData loads an ad into flAd, and initListener attaches click handlers 0 to 4. loadData and
 * the EventBus refresh event both call loadBloodPressure and loadBloodSugar. Each of these
 * launches two coroutines in the blood pressure view model's scope: one for the current month and
 * one for the last seven days. Every method that reads mDataBinding throws if the view has not
 * been bound yet.
 */
package com.ralterix.android.health.ui.fragment;

import app.health.prirarix.FragmentOrActivityProvider;
import app.health.prirarix.FragmentViewModelFactory;
import com.ralterix.android.health.R;
import support.BloodPressureCalendarLoader;
import support.BloodPressureRangeLoader;
import app.health.prirarix.BloodSugarCalendarLoader;
import app.health.prirarix.BloodPressureSummaryLoader;
import app.health.prirarix.HomePhoneClickHandler;

import app.util.time.DateFormatUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.c;
import com.ralterix.android.health.databinding.FragmentHomePhoneFreeBinding;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.views.StatusBarView;

import ads.AdLoader;

import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent;

import java.util.Calendar;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import util.CoroutineUtils;
import util.ViewUtils;

public final class HomePhoneFreeFragment extends BaseFragment {

    /**
     * Set to 0 in the static initializer below rather than at the declaration.
     */
    public static final int DEFAULT_VALUE;

    public FragmentHomePhoneFreeBinding mDataBinding;

    /**
     * View models are created lazily on first getValue and then reused. With
     * LazyThreadSafetyMode.NONE there is no locking, so first access must come from a single
     * thread.
     */
    public final Lazy bloodPressureViewModel;
    public final Lazy bloodSugarViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public HomePhoneFreeFragment() {
        // Each Lazy is built from a factory given this fragment and a provider that also receives
        // this fragment; the trailing numbers are passed as given.
        this.bloodPressureViewModel = c.d0(LazyThreadSafetyMode.NONE, new FragmentViewModelFactory(this, new FragmentOrActivityProvider(this, 2), 2));
        this.bloodSugarViewModel = c.d0(LazyThreadSafetyMode.NONE, new FragmentViewModelFactory(this, new FragmentOrActivityProvider(this, 3), 3));
    }

    @Override
    public final void initData() {
        // requireActivity throws if the fragment is not attached, so initData must run while
        // attached.
        FragmentActivity activity = requireActivity();
        c.D(activity, "requireActivity(...)");
        FragmentHomePhoneFreeBinding bind = this.mDataBinding;
        if (bind == null) {
            c.j0("mDataBinding");
            throw null;
        }
        // The ad is loaded into the bound flAd container, so this needs onCreateView to have run
        // first.
        FrameLayout adLayout = bind.flAd;
        c.D(adLayout, "flAd");
        AdLoader.loadAd(activity, adLayout, null, 28);

    }

    @Override
    public final void loadData() {

        // Both loaders only launch coroutines and return, so the blood pressure results may arrive
        // after the blood sugar ones.
        this.loadBloodPressure();

        this.loadBloodSugar();
    }

    @Override
    public final boolean useStatusBar() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        c.E(inflater, "inflater");
        // Inflated with a null parent and attachToRoot false, so the root's layout params are not
        // resolved against any container.
        View view = inflater.inflate(R.layout.fragment_home_phone_free, null, false);
        // Bind the layout's views; a missing required view ends in the exception below
        int id = 2131296399;
        // id is updated before each lookup, so if one fails the message after the chain names that
        // exact view. Views checked only with an inline null test are required but are not kept in
        // the binding.
        TextView btnAddBp = (TextView) ViewBindings.findChildViewById(view, 2131296399);
        if (btnAddBp != null) {
            id = 2131296400;
            TextView btnAddBs = (TextView) ViewBindings.findChildViewById(view, 2131296400);
            if (btnAddBs != null) {
                id = 2131296413;
                ShapeTextView btnCheck = (ShapeTextView) ViewBindings.findChildViewById(view, 2131296413);
                if (btnCheck != null) {
                    id = 2131296524;
                    if ((ShapeConstraintLayout) ViewBindings.findChildViewById(view, 2131296524) != null) {
                        id = 2131296525;
                        if ((ShapeConstraintLayout) ViewBindings.findChildViewById(view, 2131296525) != null) {
                            id = 2131296688;
                            FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(view, 2131296688);
                            if (flAd != null) {
                                id = 2131296889;
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131296889) != null) {
                                    id = 2131297661;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297661) != null) {
                                        id = 2131297662;
                                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131297662) != null) {
                                            id = 2131298247;
                                            if ((StatusBarView) ViewBindings.findChildViewById(view, 2131298247) != null) {
                                                id = 2131298480;
                                                TextView tvDetailRecordBp = (TextView) ViewBindings.findChildViewById(view,
                                                        2131298480);
                                                if (tvDetailRecordBp != null) {
                                                    id = 2131298481;
                                                    TextView tvDetailRecordBs = (TextView) ViewBindings.findChildViewById(view,
                                                            2131298481);
                                                    if (tvDetailRecordBs != null) {
                                                        id = 2131298491;
                                                        TextView tvLatestBp = (TextView) ViewBindings.findChildViewById(view,
                                                                2131298491);
                                                        if (tvLatestBp != null) {
                                                            id = 2131298492;
                                                            TextView tvLatestBs = (TextView) ViewBindings.findChildViewById(view,
                                                                    2131298492);
                                                            if (tvLatestBs != null) {
                                                                id = 2131298574;
                                                                TextView tvLevelBp = (TextView) ViewBindings.findChildViewById(view,
                                                                        2131298574);
                                                                if (tvLevelBp != null) {
                                                                    id = 2131298575;
                                                                    TextView tvLevelBs = (TextView) ViewBindings.findChildViewById(view,
                                                                            2131298575);
                                                                    if (tvLevelBs != null) {
                                                                        id = 2131302039;
                                                                        if ((TextView) ViewBindings.findChildViewById(view,
                                                                                2131302039) != null) {
                                                                            id = 2131302040;
                                                                            if ((TextView) ViewBindings.findChildViewById(view,
                                                                                    2131302040) != null) {
                                                                                id = 2131302043;
                                                                                TextView tvStatFirst = (TextView) ViewBindings.findChildViewById(view,
                                                                                        2131302043);
                                                                                if (tvStatFirst != null) {
                                                                                    id = 2131302044;
                                                                                    TextView tvStatSecond = (TextView) ViewBindings.findChildViewById(view,
                                                                                            2131302044);
                                                                                    if (tvStatSecond != null) {
                                                                                        id = 2131302045;
                                                                                        TextView tvStatThird = (TextView) ViewBindings.findChildViewById(view,
                                                                                                2131302045);
                                                                                        if (tvStatThird != null) {
                                                                                            id = 2131302046;
                                                                                            TextView tvStatFourth = (TextView) ViewBindings.findChildViewById(view,
                                                                                                    2131302046);
                                                                                            if (tvStatFourth != null) {
                                                                                                id = 2131302047;
                                                                                                TextView tvStatFifth = (TextView) ViewBindings.findChildViewById(view,
                                                                                                        2131302047);
                                                                                                if (tvStatFifth != null) {
                                                                                                // The layout root must be a ConstraintLayout for
                                                                                                // this cast to succeed; the binding is stored only
                                                                                                // after every lookup has passed.
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                mDataBinding = new FragmentHomePhoneFreeBinding(root,
                                                                                                        btnAddBp, btnAddBs, btnCheck, flAd, tvDetailRecordBp,
                                                                                                        tvDetailRecordBs, tvLatestBp, tvLatestBs, tvLevelBp, tvLevelBs,
                                                                                                        tvStatFirst, tvStatSecond, tvStatThird, tvStatFourth, tvStatFifth);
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
        // For example, if the tvLatestBs lookup returns null, id still holds its id and
        // getResourceName puts that view's resource name into the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread whatever thread posted the
     * event. It fires only while this fragment is registered with EventBus, and it reloads the
     * same four queries as loadData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = 26)
    public final void onRefreshBloodPressureSugarEvent(BloodPressureSugarRefreshEvent event) {
        c.E(event, "event");
        this.loadBloodPressure();
        this.loadBloodSugar();
    }

    @Override
    public final void initListener() {
        // Handler index by view: 0 check button, 1 add blood pressure, 2 add blood sugar, 3 blood
        // pressure records, 4 blood sugar records.
        FragmentHomePhoneFreeBinding checkBinding = this.mDataBinding;
        if (checkBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        ShapeTextView btnCheck = checkBinding.btnCheck;
        c.D(btnCheck, "btnCheck");
        ViewUtils.setOnClick(btnCheck, new HomePhoneClickHandler(this, 0));

        FragmentHomePhoneFreeBinding addBpBinding = this.mDataBinding;
        if (addBpBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView btnAddBp = addBpBinding.btnAddBp;
        c.D(btnAddBp, "btnAddBp");
        ViewUtils.setOnClick(btnAddBp, new HomePhoneClickHandler(this, 1));

        FragmentHomePhoneFreeBinding addBsBinding = this.mDataBinding;
        if (addBsBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView btnAddBs = addBsBinding.btnAddBs;
        c.D(btnAddBs, "btnAddBs");
        ViewUtils.setOnClick(btnAddBs, new HomePhoneClickHandler(this, 2));

        FragmentHomePhoneFreeBinding recordBpBinding = this.mDataBinding;
        if (recordBpBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView tvDetailRecordBp = recordBpBinding.tvDetailRecordBp;
        c.D(tvDetailRecordBp, "tvDetailRecordBp");
        ViewUtils.setOnClick(tvDetailRecordBp, new HomePhoneClickHandler(this, 3));

        FragmentHomePhoneFreeBinding recordBsBinding = this.mDataBinding;
        if (recordBsBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        TextView tvDetailRecordBs = recordBsBinding.tvDetailRecordBs;
        c.D(tvDetailRecordBs, "tvDetailRecordBs");
        ViewUtils.setOnClick(tvDetailRecordBs, new HomePhoneClickHandler(this, 4));
    }

    /**
     * Throws before launching anything if the layout has not been bound, so the loaders never run
     * for an unbound fragment.
     */
    public final void loadBloodPressure() {
        if (mDataBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        Calendar calendarGetInstance = Calendar.getInstance();
        // Calendar.get(1) is YEAR and get(2) is the zero-based MONTH, so the +1 turns September
        // (8) into 9 before the year-month key is formatted.
        int year = calendarGetInstance.get(1);
        int month = calendarGetInstance.get(2) + 1;
        calendarGetInstance.get(5);
        String yearMonth = DateFormatUtil.formatYearMonth(year, month);
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared, not when the fragment's view is destroyed.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this.getBloodPressureViewModel()), null, 0, new BloodPressureCalendarLoader(this, yearMonth, false, null), 3);

        // Records of the last 7 days
        Pair dateRange = DateFormatUtil.dayRange(7L);
        // dayRange returns a Pair of start and end strings, which are cast and passed unchanged to
        // the range loader.
        String start = (String)dateRange.getFirst();
        String end = (String)dateRange.getSecond();

        // Launched right after the month loader without waiting for it; the two queries run
        // independently.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this.getBloodPressureViewModel()), null, 0, new BloodPressureRangeLoader(this, start, end, null), 3);
    }

    public final void loadBloodSugar() {
        if (mDataBinding == null) {
            c.j0("mDataBinding");
            throw null;
        }
        Calendar calendarGetInstance = Calendar.getInstance();
        int year = calendarGetInstance.get(1);
        int month = calendarGetInstance.get(2) + 1;
        calendarGetInstance.get(5);
        String yearMonth = DateFormatUtil.formatYearMonth(year, month);
        // Uses the same year-month key built the same way as in loadBloodPressure, and runs in the
        // same view model scope.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this.getBloodPressureViewModel()), null, 0, new BloodSugarCalendarLoader(this, yearMonth, false, null), 3);


        // Records of the last 7 days
        Pair dateRange = DateFormatUtil.dayRange(7L);
        // Start and end of the same seven-day span used for blood pressure, as produced by
        // dayRange.
        String start = (String)dateRange.getFirst();
        String end = (String)dateRange.getSecond();

        // Second coroutine for this section; it is launched without waiting for the month loader
        // above.
        CoroutineUtils.launch(ViewModelKt.getViewModelScope(this.getBloodPressureViewModel()), null, 0, new BloodPressureSummaryLoader(this, start, end, null), 3);
    }

    /**
     * The first call creates the view model through the lazy factory; later calls return that same
     * instance.
     */
    public final BloodPressureViewModel getBloodPressureViewModel() {
        return (BloodPressureViewModel)this.bloodPressureViewModel.getValue();
    }
}
