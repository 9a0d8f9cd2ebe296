/*
 * Drives paging for two calendar record screens: kind 0 routes refresh and load-more to a
 * CalendarBPActivity, and any other kind routes them to a CalendarBSActivity. bind wires a
 * SmartRefreshLayout and the record RecyclerView's load-more module to the two callbacks. Refresh
 * resets the activity's page to 1 before loading, while load-more loads with whatever page the
 * activity holds at the time.
 */
package app.coroutine;

import com.ralterix.android.health.listener.LoadMoreListener;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.ui.activity.CalendarBPActivity;
import com.ralterix.android.health.ui.activity.CalendarBSActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.health.R;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class CalendarRefreshHandler implements OnRefreshListener, LoadMoreListener {
    public final int kind;
    /**
     * Must be a CalendarBPActivity when kind is 0 and a CalendarBSActivity otherwise, or the casts
     * in both callbacks throw ClassCastException.
     */
    public final BaseActivity activity;

    public CalendarRefreshHandler(BaseActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // Load-more leaves page untouched, so loadData uses the page the activity currently holds.
        switch (kind) {
            case 0: {
                CalendarBPActivity calendarBPActivity = (CalendarBPActivity) activity;
                int i = CalendarBPActivity.DEFAULT_FLAG;
                com.bumptech.glide.c.E(calendarBPActivity, "this$0");
                calendarBPActivity.loadData();
                return;
            }
            default: {
                CalendarBSActivity calendarBSActivity = (CalendarBSActivity) activity;
                int i = CalendarBSActivity.DEFAULT_FLAG;
                com.bumptech.glide.c.E(calendarBSActivity, "this$0");
                calendarBSActivity.loadData();
                return;
            }
        }
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        switch (kind) {
            case 0: {
                CalendarBPActivity calendarBPActivity = (CalendarBPActivity) activity;
                int i = CalendarBPActivity.DEFAULT_FLAG;
                com.bumptech.glide.c.E(calendarBPActivity, "this$0");
                com.bumptech.glide.c.E(smartRefreshLayout, "it");
                // Setting page back to 1 before loadData makes a pull-to-refresh restart from the
                // first page instead of continuing after the last one loaded.
                calendarBPActivity.page = 1;
                calendarBPActivity.loadData();
                return;
            }
            default: {
                CalendarBSActivity calendarBSActivity = (CalendarBSActivity) activity;
                int i = CalendarBSActivity.DEFAULT_FLAG;
                com.bumptech.glide.c.E(calendarBSActivity, "this$0");
                com.bumptech.glide.c.E(smartRefreshLayout, "it");
                calendarBSActivity.page = 1;
                calendarBSActivity.loadData();
                return;
            }
        }
    }

    /** Pull-to-refresh and load-more of the calendar screen's record list. */
    public final void bind(View root, BaseQuickAdapter<?, ?> adapter) {
        SmartRefreshLayout refresh = root.findViewById(R.id.srl_calendar);
        refresh.setOnRefreshListener(layout -> {
            onRefresh(refresh);
            // finishRefresh runs as soon as onRefresh returns, so the refresh indicator stops
            // without waiting for anything loadData starts.
            refresh.finishRefresh();
        });
        RecyclerView list = root.findViewById(R.id.rv_calendar_records);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
    }
}
