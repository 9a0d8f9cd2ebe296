/*
 * Binds fragment_blood_pressure, a NestedScrollView root holding a month label, a CalendarView, a
 * vip_container block, a status name with two number labels (tv_sbp_num, tv_dbp_num), a record
 * layout and three count labels. The constructor maps each snake_case layout id to a camel-case
 * field with findViewById, and the inflate methods supply the root. The binding only holds
 * references; it sets no text or state.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.haibin.calendarview.CalendarView;
import com.ralterix.android.health.R;

/** View binding of layout fragment_blood_pressure. */
public final class FragmentBloodPressureBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView monthText;
    public final CalendarView calendarView;
    public final LinearLayout vipContainer;
    public final TextView tvStatusName;
    public final TextView tvSbpNum;
    public final TextView tvDbpNum;
    public final LinearLayout layoutRecord;
    /**
     * tvTotalCount, tvNormalCount and tvWarningCount are three separate TextViews, each tied to
     * its own id below.
     */
    public final TextView tvTotalCount;
    public final TextView tvNormalCount;
    public final TextView tvWarningCount;

    /**
     * Each id is searched under the root; a typo such as R.id.tv_normal_count in place of
     * R.id.tv_warning_count still compiles and binds two fields to one view.
     */
    public FragmentBloodPressureBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.monthText = rootView.findViewById(R.id.month_text);
        this.calendarView = rootView.findViewById(R.id.calendarView);
        this.vipContainer = rootView.findViewById(R.id.vip_container);
        this.tvStatusName = rootView.findViewById(R.id.tv_status_name);
        this.tvSbpNum = rootView.findViewById(R.id.tv_sbp_num);
        this.tvDbpNum = rootView.findViewById(R.id.tv_dbp_num);
        this.layoutRecord = rootView.findViewById(R.id.layout_record);
        this.tvTotalCount = rootView.findViewById(R.id.tv_total_count);
        this.tvNormalCount = rootView.findViewById(R.id.tv_normal_count);
        this.tvWarningCount = rootView.findViewById(R.id.tv_warning_count);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBloodPressureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(R.layout.fragment_blood_pressure, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) parent.addView(v);
        // The cast requires the layout root to be a NestedScrollView.
        return new FragmentBloodPressureBinding((NestedScrollView) v);
    }
}
