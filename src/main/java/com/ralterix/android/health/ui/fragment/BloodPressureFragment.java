/*
 * Blood pressure page: a month calendar with marks, today's reading, month counts and a status
 * list. onCreateView takes the view model and both data stores from Koin before inflating.
 * initView wires the calendar listener (MultiCallback code 3), the month label and the status
 * RecyclerView. initListener wires the buttons, and initObserver runs BloodPressureObserver in the
 * view lifecycle scope. loadMonth launches BloodPressureCalendarLoad in the view model's scope for
 * a "yyyy-MM" key. loadData uses the calendar's current month and reruns on each
 * BloodPressureSugarRefreshEvent.
 */
package com.ralterix.android.health.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.BloodPressureStatusAdapter;
import com.ralterix.android.health.databinding.FragmentBloodPressureBinding;
import com.ralterix.android.health.event.BloodPressureSugarRefreshEvent;
import com.ralterix.android.health.ui.BaseFragment;
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity;
import com.ralterix.android.health.ui.activity.CalendarBPActivity;
import com.ralterix.android.health.ui.activity.VipBenefitsActivity;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.repository.datastore.BloodPressureSuagrStatusStoreImpl;
import com.ralterix.android.repository.datastore.UserDataStoreImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

import java.util.Calendar;
import java.util.Locale;

import app.health.callback.MultiCallback;
import app.store.BloodPressureStatusStore;
import app.store.BloodPressureStatusStore2;
import app.health.prirarix.BloodPressureCalendarLoad;
import app.health.prirarix.BloodPressureObserver;
import app.util.time.DialogHelper;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/** Health board page 血压: month calendar, today's reading, month counts and status list. */
public final class BloodPressureFragment extends BaseFragment {

    /**
     * mDataBinding and binding point to the same object after onCreateView; the code here reads
     * only mDataBinding.
     */
    public FragmentBloodPressureBinding mDataBinding;
    public FragmentBloodPressureBinding binding;
    public BloodPressureViewModel bloodPressureViewModel;
    /**
     * Typed as Object; the level button casts it to BloodPressureSuagrStatusStoreImpl when it is
     * used.
     */
    public Object statusStore;
    public UserDataStoreImpl userDataStore;
    /**
     * Final and created once per fragment instance; initView attaches this same adapter to each
     * new RecyclerView.
     */
    public final BloodPressureStatusAdapter mAdapter = new BloodPressureStatusAdapter();

    /**
     * viewModel() and getViewModel() return the same field, which stays null until onCreateView
     * runs.
     */
    public final BloodPressureViewModel viewModel() {
        return bloodPressureViewModel;
    }

    public final BloodPressureViewModel getViewModel() {
        return bloodPressureViewModel;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Taken straight from Koin rather than from a ViewModelProvider, so its lifetime follows
        // the Koin definition, not this fragment.
        bloodPressureViewModel = KoinJavaComponent.get(BloodPressureViewModel.class);
        statusStore = KoinJavaComponent.get(BloodPressureStatusStore.class);
        // Requested under the BloodPressureStatusStore2 type and cast to UserDataStoreImpl; any
        // other bound implementation throws ClassCastException here.
        userDataStore = (UserDataStoreImpl) KoinJavaComponent.get(BloodPressureStatusStore2.class);
        mDataBinding = FragmentBloodPressureBinding.inflate(inflater, container, false);
        binding = mDataBinding;
        return mDataBinding.getRoot();
    }

    @Override
    public final void initView() {
        mDataBinding.calendarView.setOnCalendarSelectListener(new MultiCallback(this, 3));
        // Only the month is zero-padded; month 3 shows as "03月" after the unpadded year.
        mDataBinding.monthText.setText(mDataBinding.calendarView.getCurYear() + "年/" + String.format(Locale.ROOT, "%02d", mDataBinding.calendarView.getCurMonth()) + "月");
        // The list is found by id and checked for null, so a layout without it leaves the adapter
        // unattached.
        RecyclerView list = mDataBinding.getRoot().findViewById(R.id.rv_bp_status);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            list.setAdapter(mAdapter);
        }
    }

    @Override
    public final void initListener() {
        View root = mDataBinding.getRoot();
        // CoroutineUtils.runBlocking runs the store's suspend getBloodPressureStatus and waits for
        // it on the click's thread. The result is cast to List and passed to the dialog.
        click(root, R.id.iv_bp_level, v -> DialogHelper.showBloodPressureDialog(requireContext(),
                (java.util.List) util.CoroutineUtils.runBlocking((s, c) -> ((BloodPressureSuagrStatusStoreImpl) statusStore).getBloodPressureStatus(c))));
        click(root, R.id.tv_bp_add, v -> startActivity(new Intent(requireContext(), AddBloodPressureRecordActivity.class)));
        click(root, R.id.tv_bp_calendar, v -> startActivity(new Intent(requireContext(), CalendarBPActivity.class)));
        click(root, R.id.tv_bp_vip, v -> startActivity(new Intent(requireContext(), VipBenefitsActivity.class)));
        click(root, R.id.iv_bp_prev, v -> mDataBinding.calendarView.scrollToPre());
        click(root, R.id.iv_bp_next, v -> mDataBinding.calendarView.scrollToNext());
    }

    /**
     * Ignores ids that the layout does not contain instead of throwing.
     */
    private static void click(View root, int id, View.OnClickListener listener) {
        View view = root.findViewById(id);
        if (view != null) view.setOnClickListener(listener);
    }

    @Override
    public final void initObserver() {
        // getViewLifecycleOwner ties the observer to the view, so it stops when the view is
        // destroyed even if the fragment lives on.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (s, c) -> new BloodPressureObserver(this).observe(c));
    }

    @Override
    public final void loadData() {
        // Built from the calendar's curYear and curMonth with Locale.ROOT padding; month 7 gives
        // "-07".
        String month = String.format(Locale.ROOT, "%04d-%02d", mDataBinding.calendarView.getCurYear(), mDataBinding.calendarView.getCurMonth());
        loadMonth(month, false);
    }

    /** Loads the marks of a month ("yyyy-MM") and that month's counts and status list. */
    public final void loadMonth(String month, boolean calendarOnly) {
        // Launched in the view model's scope, so the load is not tied to the fragment's view and
        // can outlive it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(bloodPressureViewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new BloodPressureCalendarLoad(this, month, calendarOnly, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefresh(BloodPressureSugarRefreshEvent event) {
        // Reloads only once the binding exists, because loadData reads it.
        if (mDataBinding != null) loadData();
    }

    /** Today's reading as the header shows it; kept for the day dialog of today. */
    public final void updateRecordInfo(int status, String statusName, String sbp, String dbp) {
        // The label is looked up on each call, and a missing one is skipped.
        TextView today = mDataBinding.getRoot().findViewById(R.id.tv_bp_today);
        // An empty statusName clears the label. Otherwise a status name with sbp 120 and dbp 80
        // becomes "<name> 120/80 mmHg".
        if (today != null) today.setText(statusName.isEmpty() ? "" : statusName + " " + sbp + "/" + dbp + " mmHg");
    }

    /** First and last day ("yyyy-MM-dd") of a month key "yyyy-MM". */
    public static String[] monthRange(String month) {
        // Expects exactly "yyyy-MM": characters 0–3 are the year and 5–6 the month. A shorter or
        // non-numeric key throws.
        int year = Integer.parseInt(month.substring(0, 4));
        int m = Integer.parseInt(month.substring(5, 7));
        Calendar c = Calendar.getInstance();
        // clear drops the current time fields, so only the year, month and day 1 are set.
        c.clear();
        c.set(year, m - 1, 1);
        // getActualMaximum accounts for leap years, so February of a leap year gives 29 and other
        // months give 28, 30 or 31.
        int last = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Both days reuse the input key as prefix; a 30-day month gives month-01 and month-30.
        return new String[]{month + "-01", month + "-" + String.format(Locale.ROOT, "%02d", last)};
    }
}
