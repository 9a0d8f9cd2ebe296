/*
 * Month calendar with the shown month's blood sugar readings paged below, built like the blood
 * pressure calendar. Date picks go to MultiCallback with code 1; the arrows use
 * CalendarSheetClickHandler with the binding and codes 0 and 1; the close icon finishes the
 * activity. loadData resets paging on a start-over request and then runs LoadMoreBsContinuation in
 * the view model's scope, passing only the activity.
 */
package com.ralterix.android.health.ui.activity;

import android.graphics.Typeface;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.ralterix.android.health.R;
import com.ralterix.android.health.adapter.BloodSugarRecordAdapter;
import com.ralterix.android.health.databinding.ActivityCalendarBsBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;

import org.koin.java.KoinJavaComponent;

import java.util.Locale;

import app.coroutine.CalendarRefreshHandler;
import app.coroutine.CalendarSheetClickHandler;
import app.health.callback.MultiCallback;
import coroutine.LoadMoreBsContinuation;
import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** 血糖日历: month calendar coloured by status, a day's value on tap, the month's readings paged below. */
public final class CalendarBSActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public ActivityCalendarBsBinding binding;
    public final Lazy<BloodSugarViewModel> viewModel = KoinJavaComponent.inject(BloodSugarViewModel.class);
    public final BloodSugarRecordAdapter adapter = new BloodSugarRecordAdapter();
    /**
     * 1 asks loadData to start over; loadData sets it to 0 after resetting pageIndex.
     */
    public int page = 1;
    public int pageIndex = 1;
    public final int pageSize = 10;
    /**
     * Null until a month is chosen, which blocks loadData.
     */
    public String month;

    @Override
    public View createContentView() {
        binding = ActivityCalendarBsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListeners() {
        setTitleWithTypeface(Typeface.DEFAULT_BOLD, "血糖日历");
        View root = binding.getRoot();
        binding.calendarView.setOnCalendarSelectListener(new MultiCallback(this, 1));
        root.findViewById(R.id.iv_calendar_prev).setOnClickListener(new CalendarSheetClickHandler(binding, 0)::invoke);
        root.findViewById(R.id.iv_calendar_next).setOnClickListener(new CalendarSheetClickHandler(binding, 1)::invoke);
        // The close icon may be absent from the layout, so it is wired only when found.
        View close = root.findViewById(R.id.iv_calendar_close);
        if (close != null) close.setOnClickListener(v -> finish());
        new CalendarRefreshHandler(this, 1).bind(root, adapter);
    }

    @Override
    public void initData() {
        int year = binding.calendarView.getCurYear();
        int m = binding.calendarView.getCurMonth();
        // Locale.ROOT keeps the zero-padded month in ASCII digits, for example 03.
        binding.monthText.setText(year + "年/" + String.format(Locale.ROOT, "%02d", m) + "月");
    }

    /** Loads the next page of the shown month's readings; page 1 (after a refresh or month change) starts over. */
    public final void loadData() {
        if (month == null) return;
        // For example, after a refresh sets page to 1, pageIndex returns to 1 and page to 0, so
        // later loads keep their index.
        if (page == 1) {
            pageIndex = 1;
            page = 0;
        }
        // No query map is built here, only the activity is passed; the view model's scope runs the
        // job rather than the activity's lifecycle.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LoadMoreBsContinuation(this, null));
    }
}
