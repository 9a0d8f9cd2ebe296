/*
 * Month calendar with the shown month's blood pressure readings paged in a list below. Date picks
 * go to MultiCallback with code 0; the arrows page the calendar; CalendarRefreshHandler wires
 * refresh and load-more on the list. page, pageIndex and month are the shared paging state that
 * loadData reads. loadData builds a date-range query and runs LoadMoreBpContinuation in the view
 * model's scope. updateLoadMore and appendRecords are static entry points that take the activity
 * and apply a page's outcome to the adapter.
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Typeface;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.BloodPressureRecordAdapter;
import com.ralterix.android.health.databinding.ActivityCalendarBpBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.repository.network.api.model.BloodPressureBean;

import org.koin.java.KoinJavaComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.coroutine.CalendarBpCloseAction;
import app.coroutine.CalendarRefreshHandler;
import app.coroutine.LoadMoreBpContinuation;
import app.health.callback.MultiCallback;
import com.ralterix.android.health.ui.fragment.BloodPressureFragment;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** 血压日历: month calendar coloured by status, a day's value on tap, the month's readings paged below. */
public final class CalendarBPActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Both fields hold the same binding object, set together in createContentView.
     */
    public ActivityCalendarBpBinding binding;
    public ActivityCalendarBpBinding mDataBinding;
    public final Lazy<BloodPressureViewModel> viewModel = KoinJavaComponent.inject(BloodPressureViewModel.class);
    /**
     * The same Lazy as viewModel under a second name.
     */
    public final Lazy<BloodPressureViewModel> viewModelLazy = viewModel;
    public final BloodPressureRecordAdapter adapter = new BloodPressureRecordAdapter();
    /**
     * 1 is the start-over signal; loadData changes it to 0 after resetting pageIndex.
     */
    public int page = 1;
    /**
     * The page number sent in the request; it is not advanced in this class.
     */
    public int pageIndex = 1;
    public final int pageSize = 10;
    /**
     * Null until a month is chosen; loadData then returns without a request.
     */
    public String month;

    @Override
    public View createContentView() {
        binding = ActivityCalendarBpBinding.inflate(getLayoutInflater());
        mDataBinding = binding;
        return binding.getRoot();
    }

    @Override
    public void initListeners() {
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "血压日历");
        View root = binding.getRoot();
        binding.calendarView.setOnCalendarSelectListener(new MultiCallback(this, 0));
        View close = root.findViewById(R.id.iv_calendar_close);
        if (close != null) close.setOnClickListener(new CalendarBpCloseAction(this)::invoke);
        root.findViewById(R.id.iv_calendar_prev).setOnClickListener(v -> binding.calendarView.scrollToPre());
        root.findViewById(R.id.iv_calendar_next).setOnClickListener(v -> binding.calendarView.scrollToNext());
        new CalendarRefreshHandler(this, 0).bind(root, adapter);
    }

    @Override
    public void initData() {
        int year = binding.calendarView.getCurYear();
        int m = binding.calendarView.getCurMonth();
        // The month is zero-padded with Locale.ROOT, so month 3 shows as 03 whatever the device
        // locale.
        binding.monthText.setText(year + "年/" + String.format(Locale.ROOT, "%02d", m) + "月");
    }

    /** Loads the next page of the shown month's readings; page 1 (after a refresh or month change) starts over. */
    public final void loadData() {
        if (month == null) return;
        // For example, a refresh sets page to 1, so pageIndex goes back to 1 and page to 0. Later
        // calls with page 0 keep whatever pageIndex holds.
        if (page == 1) {
            pageIndex = 1;
            page = 0;
        }
        // monthRange turns the month string into its first and last date, used as beginDate and
        // endDate.
        String[] range = BloodPressureFragment.monthRange(month);
        HashMap<String, Object> params = new HashMap<>();
        params.put("beginDate", range[0]);
        params.put("endDate", range[1]);
        // Paging values are sent as strings.
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        LoadMoreBpContinuation block = new LoadMoreBpContinuation(this, params);
        // Launched in the view model's scope, not the activity's lifecycle scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> block.loadMore(c));
    }

    /**
     * "loadMoreComplete" lets the list ask for more, and "loadMoreEnd" marks the last page with
     * loadMoreEnd(false). Any other value, null included, counts as a failure, because equals is
     * called on the constants.
     */
    public static void updateLoadMore(CalendarBPActivity activity, String state) {
        if ("loadMoreComplete".equals(state)) {
            activity.adapter.getLoadMoreModule().loadMoreComplete();
        } else if ("loadMoreEnd".equals(state)) {
            activity.adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            activity.adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public static void appendRecords(CalendarBPActivity activity, List<BloodPressureBean> records) {
        // The first page replaces the list and later pages are appended. Callers must therefore
        // update pageIndex before calling this.
        if (activity.pageIndex == 1) {
            activity.adapter.setList(records);
        } else {
            activity.adapter.addData(records);
        }
    }
}
