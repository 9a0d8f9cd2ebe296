/*
 * Reacts to day selection on the history screen's blood sugar or blood pressure calendar. A
 * selection that came from a click opens a value dialog, but only when that day has a record. A
 * selection without a click updates the month header and starts loading that month's data in the
 * matching view model's scope. Clicking a day with no record does nothing.
 */
package app.health.prirarix;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView.OnCalendarSelectListener;
import com.ralterix.android.health.databinding.FragmentHistoryBinding;
import com.ralterix.android.health.ui.fragment.HistoryFragment;
import util.CoroutineUtils;
import app.util.time.DateFormatUtil;
import app.util.time.DialogHelper;

public final class HistoryCalendarListener implements OnCalendarSelectListener {

    // 0: 血糖日历，其他: 血压日历
    public final int mode;
    public final HistoryFragment fragment;
    public final FragmentHistoryBinding binding;

    public HistoryCalendarListener(HistoryFragment fragment, FragmentHistoryBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        switch (mode) {
            case 0:
                // The click branch passes on the day's stored scheme color, status name and mmol
                // value; requireContext throws if the fragment is no longer attached.
                if (isClick) {
                    if (calendar.hasRecord()) {
                        Context context = fragment.requireContext();
                        DialogHelper.showBloodSugarValueDialog(context, calendar.schemeColor, calendar.statusName, calendar.mmolNum);
                    }
                } else {
                    binding.tvBloodSugarDate.setText((calendar.year) + "年/" + DateFormatUtil.formatMonth(calendar.month) + "月");
                    String date = DateFormatUtil.formatDate((calendar.year), (calendar.month));
                    // The load runs in the blood sugar view model's scope, so it is bound to that
                    // view model's lifetime rather than to this listener.
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(fragment.getBloodSugarViewModel()), null, 0, new LoadBloodSugarCalendar(fragment, date, null), 3);
                }
                return;
            default:
                if (isClick) {
                    if (calendar.hasRecord()) {
                        Context context = fragment.requireContext();
                        // The pressure dialog takes the status name first, then systolic, then
                        // color, with diastolic last, which is a different order from the sugar
                        // dialog.
                        DialogHelper.showBloodPressureValueDialog(context, calendar.statusName, calendar.sbpNum, calendar.schemeColor, calendar.dbpNum);
                    }
                } else {
                    binding.tvBloodPressureDate.setText((calendar.year) + "年/" + DateFormatUtil.formatMonth(calendar.month) + "月");
                    String date = DateFormatUtil.formatDate((calendar.year), (calendar.month));
                    CoroutineUtils.launch(ViewModelKt.getViewModelScope(fragment.getBloodPressureViewModel()), null, 0, new LoadBloodPressureCalendar(fragment, date, null), 3);
                }
                return;
        }
    }


}
