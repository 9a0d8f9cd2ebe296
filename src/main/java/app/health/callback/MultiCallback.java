package app.health.callback;

import app.coroutine.LoadBpSchemeContinuation;
import coroutine.LoadBsSchemeContinuation;

import app.health.prirarix.BloodPressureCalendarLoad;
import prirarix.LoadBloodOxygenContinuation;
import prirarix.LoadBloodSugarContinuation;
import prirarix.LoadKsBpContinuation;
import prirarix.LoadKsBsContinuation;
import prirarix.LoadWhyBpContinuation;
import prirarix.LoadWhyBsContinuation;

import app.style.RandomStyleConfig;

import load.Options;

import resource.Resource;

import bytes.BytesResource;

import adapter.ListWheelAdapter;

import picker.WheelDataUtil;

import density.DensityUtil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelKt;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.ralterix.android.health.databinding.ActivityCalendarBpBinding;
import com.ralterix.android.health.databinding.ActivityCalendarBsBinding;
import com.ralterix.android.health.databinding.FragmentBloodOxygenBinding;
import com.ralterix.android.health.databinding.FragmentBloodPressureBinding;
import com.ralterix.android.health.databinding.FragmentBloodSugarBinding;
import com.ralterix.android.health.databinding.FragmentCalendarBpBinding;
import com.ralterix.android.health.databinding.FragmentCalendarBsBinding;
import com.ralterix.android.health.databinding.FragmentKsBloodPressureBinding;
import com.ralterix.android.health.databinding.FragmentKsBloodSugarBinding;
import com.ralterix.android.health.databinding.FragmentWhyBloodPressureBinding;
import com.ralterix.android.health.databinding.FragmentWhyBloodSugarBinding;
import com.ralterix.android.health.ui.activity.CalendarBPActivity;
import com.ralterix.android.health.ui.activity.CalendarBSActivity;
import com.ralterix.android.health.ui.fragment.BloodOxygenFragment;
import com.ralterix.android.health.ui.fragment.BloodPressureFragment;
import com.ralterix.android.health.ui.fragment.BloodSugarFragment;
import com.ralterix.android.health.ui.fragment.CalendarBPFragment;
import com.ralterix.android.health.ui.fragment.CalendarBSFragment;
import com.ralterix.android.health.ui.fragment.KSBloodPressureFragment;
import com.ralterix.android.health.ui.fragment.KSBloodSugarFragment;
import com.ralterix.android.health.ui.fragment.WhyBloodPressureFragment;
import com.ralterix.android.health.ui.fragment.WhyBloodSugarFragment;
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel;
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel;
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUINotchConsumeLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import app.util.time.DialogClickListener;
import app.util.time.DialogHelper;
import app.util.time.DateFormatUtil;

import calendar.CalendarDay;
import calendar.CalendarListener;

import async.CoroutineUtils;

import common.Ref;

import swipeback.InsetsProvider;

import insets.InsetsHandler;

import render.DisplayValues;
import render.ShapeRenderer;

import transcode.Transcoder;

import wheel.WheelListener;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

import span.TextClickHandler;

/**
 * One callback object serving many listener roles; {@code kind} selects the behaviour
 * and {@code target} holds the object the behaviour works on.
 */
public final class MultiCallback implements WheelListener, CalendarListener, InsetsHandler, JsonSerializationContext, JsonDeserializationContext, OnApplyWindowInsetsListener, ShapeRenderer, Transcoder {

    /**
     * Kind numbers are reused across roles, and their meaning depends on which interface method is
     * called. Kind 2 is the Gson bridge when built from a TreeTypeAdapter, but the blood oxygen
     * fragment for calendar callbacks. For transform, kind is the compression quality. A target of
     * the wrong type for the called method fails with ClassCastException.
     */
    public int kind;
    public Object target;

    /**
     * Kind 5 gets the map that clearCache empties, and kind 6 leaves target null. Every other kind
     * gets a Path that drawTriangle reuses on each call. Only instances built here can draw
     * triangles or clear the cache.
     */
    public MultiCallback(final int kind) {
        this.kind = kind;
        if (kind != 5) {
            if (kind != 6) {
                // reusable path for shape drawing
                this.target = new Path();
                return;
            }
            return;
        }
        this.target = new HashMap<>();
    }

    @Override
    public final void applyWindowInsets(View view, Insets insets) {
        // The default branch serves the web view and does nothing unless its e_3 flag is set.
        // Insets arrive in pixels and are divided by the display density before the cast to int,
        // so 66 px at density 2.75 becomes 24. The top edge also adds what e(density) returns on
        // the web view.
        switch (this.kind) {
            default: {
                QMUIWebView webView = (QMUIWebView) this.target;
                if (webView.e_3) {
                    Context context = webView.getContext();
                    float defaultDensity = DisplayValues.defaultDensity;
                    float density = context.getResources().getDisplayMetrics().density;
                    float left = insets.left / density;
                    ((QMUIWebView) this.target).getClass();
                    float offset = 0;
                    int top = (int) (((QMUIWebView) this.target).e(density) + (insets.top / density));
                    float right = insets.right / density;
                    ((QMUIWebView) this.target).getClass();
                    float bottom = insets.bottom / density;
                    ((QMUIWebView) this.target).getClass();
                    QMUIWebView.c((QMUIWebView) this.target, new Rect((int) (left + offset), top, (int) (right + offset), (int) (bottom + offset)));
                }
                return;
            }
            case 7:
                // The layout stores the insets only while the view fits system windows, and null
                // otherwise. A relayout is requested only when the stored value differs from the
                // incoming insets.
                Insets applied = ViewCompat.getFitsSystemWindows(view) ? insets : null;
                if (!Objects.equals(((QMUICollapsingTopBarLayout) this.target).w, insets)) {
                    QMUICollapsingTopBarLayout topBar = (QMUICollapsingTopBarLayout) this.target;
                    topBar.w = applied;
                    topBar.requestLayout();
                }
                return;
        }
    }

    /**
     * This only works on kind 5 instances from the single-argument constructor, which hold the
     * map. It is synchronized on this instance.
     */
    public synchronized void clearCache() {
        ((HashMap) this.target).clear();
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT) {
        return ((TreeTypeAdapter) this.target).gson.fromJson(json, typeOfT);
    }

    @Override
    public final void drawTriangle(final Canvas canvas, final RandomStyleConfig config, final float posX, final float posY, final Paint paint) {
        final float width = config.width;
        final float halfSize = width / 2.0f;
        // This is how far the hole sits in from each edge of the outer box, in pixels. With width
        // 40 and a stroke that converts to 4 px, holeInset is (40 - 2 * 4) / 2 = 16. The hole's
        // apex is then at posY - 4 and its base at posY + 4. Only the stroke is converted from dp;
        // width is used as given.
        final float holeInset = (width - DensityUtil.dpToPx(config.strokeWidth) * 2.0f) / 2.0f;
        final int backgroundColor = config.backgroundColor;
        paint.setStyle(Paint.Style.FILL);
        final Path path = (Path) this.target;
        // This instance reuses one Path for every triangle, so it is emptied before and after each
        // draw. A leftover contour would otherwise be drawn again with the next shape.
        path.reset();
        final float top = posY - halfSize;
        path.moveTo(posX, top);
        final float bottom = posY + halfSize;
        path.lineTo(posX + halfSize, bottom);
        path.lineTo(posX - halfSize, bottom);
        // Both contours wind in opposite directions. The outer edge runs apex, right base, left
        // base, and the hole runs left base, right base, apex. This shared path never changes its
        // fill type, and reset keeps it, so the opposite winding leaves the inner triangle
        // unpainted. One drawPath therefore gives an outline whose thickness comes from the stroke
        // width. When width is 0 or less, only the outer three-point contour is drawn and no hole
        // fill follows.
        if (width > 0.0) {
            path.lineTo(posX, top);
            path.moveTo(posX - halfSize + holeInset, bottom - holeInset);
            path.lineTo(posX + halfSize - holeInset, bottom - holeInset);
            path.lineTo(posX, top + holeInset);
            path.lineTo(posX - halfSize + holeInset, bottom - holeInset);
        }
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // 1122867 marks "no colour": the hole is then left unfilled
        if (width > 0.0 && backgroundColor != 1122867) {
            // The caller's paint keeps this colour and the FILL style after the call returns. A
            // caller that reuses the paint must set its own colour before the next draw.
            paint.setColor(backgroundColor);
            path.moveTo(posX, top + holeInset);
            path.lineTo(posX + halfSize - holeInset, bottom - holeInset);
            path.lineTo(posX - halfSize + holeInset, bottom - holeInset);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
        }
    }

    @Override
    public final void onCalendarDaySelected(CalendarDay calendarDay, boolean isClick) {
        // Case order has no effect, because Java picks the matching label wherever it sits. The
        // default branch serves the why-blood-sugar fragment and runs only for kinds outside 0 to
        // 9. The targets are: 0 CalendarBPActivity, 1 CalendarBSActivity, 2 BloodOxygenFragment, 3
        // BloodPressureFragment, 4 BloodSugarFragment, 5 CalendarBPFragment, 6 CalendarBSFragment,
        // 7 KSBloodPressureFragment, 8 KSBloodSugarFragment, 9 WhyBloodPressureFragment.
        switch (this.kind) {
            case 9: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                // A click on a day with a record opens a value dialog, and a click on a day
                // without one does nothing. Pressure kinds show the sbp and dbp strings; sugar
                // kinds show mmolNum. A non-click call rewrites the month label and reloads data
                // for that month.
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final WhyBloodPressureFragment whyBloodPressureFragment = (WhyBloodPressureFragment) this.target;
                        final Context requireContext = whyBloodPressureFragment.requireContext();
                        com.bumptech.glide.c.D(requireContext, "requireContext(...)");
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String sbpNum = calendarDay.sbpNum;
                        com.bumptech.glide.c.D(sbpNum, "getSbpNum(...)");
                        final String dbpNum = calendarDay.dbpNum;
                        com.bumptech.glide.c.D(dbpNum, "getDbpNum(...)");
                        DialogHelper.showColoredTextDialog(requireContext, statusName, sbpNum, color, dbpNum);
                        return;
                    }
                }
                else {
                    final WhyBloodPressureFragment fragment = (WhyBloodPressureFragment) this.target;
                    final FragmentWhyBloodPressureBinding binding = fragment.binding;
                    // Nothing is updated while the binding is null.
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        // The title is the year, a slash and the formatted month, with one escaped
                        // character after the year and another after the month. The calendar BP
                        // and BS fragments (kinds 5 and 6) use the bare year/month form instead.
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        // The load gets the same year-month string as the label, so the label and
                        // the data always refer to the same month.
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) fragment.viewModel.getValue()), null, 0, new LoadWhyBpContinuation(fragment, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            default: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final WhyBloodSugarFragment whyBloodSugarFragment = (WhyBloodSugarFragment) this.target;
                        final Context context = whyBloodSugarFragment.requireContext();
                        com.bumptech.glide.c.D(context, "requireContext(...)");
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String mmolNum = calendarDay.mmolNum;
                        com.bumptech.glide.c.D(mmolNum, "getMmolNum(...)");
                        DialogHelper.showBloodSugarValueDialog(context, color, statusName, mmolNum);
                        return;
                    }
                }
                else {
                    final WhyBloodSugarFragment fragment = (WhyBloodSugarFragment) this.target;
                    final FragmentWhyBloodSugarBinding binding = fragment.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) fragment.viewModel.getValue()), null, 0, new LoadWhyBsContinuation(fragment, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            case 8: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final KSBloodSugarFragment ksBloodSugarFragment = (KSBloodSugarFragment) this.target;
                        final Context context = ksBloodSugarFragment.requireContext();
                        com.bumptech.glide.c.D(context, "requireContext(...)");
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String mmolNum = calendarDay.mmolNum;
                        com.bumptech.glide.c.D(mmolNum, "getMmolNum(...)");
                        DialogHelper.showBloodSugarValueDialog(context, color, statusName, mmolNum);
                        return;
                    }
                }
                else {
                    final KSBloodSugarFragment fragment = (KSBloodSugarFragment) this.target;
                    final FragmentKsBloodSugarBinding binding = fragment.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope(fragment.getViewModel()), null, 0, new LoadKsBsContinuation(fragment, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            case 7: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final KSBloodPressureFragment ksBloodPressureFragment = (KSBloodPressureFragment) this.target;
                        final Context context = ksBloodPressureFragment.requireContext();
                        com.bumptech.glide.c.D(context, "requireContext(...)");
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String sbpNum = calendarDay.sbpNum;
                        com.bumptech.glide.c.D(sbpNum, "getSbpNum(...)");
                        final String dbpNum = calendarDay.dbpNum;
                        com.bumptech.glide.c.D(dbpNum, "getDbpNum(...)");
                        DialogHelper.showColoredTextDialog(context, statusName, sbpNum, color, dbpNum);
                        return;
                    }
                }
                else {
                    final KSBloodPressureFragment fragment = (KSBloodPressureFragment) this.target;
                    final FragmentKsBloodPressureBinding binding = fragment.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope(fragment.getViewModel()), null, 0, new LoadKsBpContinuation(fragment, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            case 6: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final CalendarBSFragment calendarBSFragment = (CalendarBSFragment) this.target;
                        final Context context = calendarBSFragment.requireContext();
                        com.bumptech.glide.c.D(context, "requireContext(...)");
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String mmolNum = calendarDay.mmolNum;
                        com.bumptech.glide.c.D(mmolNum, "getMmolNum(...)");
                        DialogHelper.showBloodSugarValueDialog(context, color, statusName, mmolNum);
                        return;
                    }
                }
                else {
                    final CalendarBSFragment fragment = (CalendarBSFragment) this.target;
                    final FragmentCalendarBsBinding binding = fragment.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        final String title = year + "/" + DateFormatUtil.formatMonth(calendarDay.month);
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        // Kinds 5 and 6 pass the year-month to the fragment's updateTitle instead
                        // of launching a load here.
                        fragment.updateTitle(yearMonth);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            case 5: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final CalendarBPFragment calendarBPFragment = (CalendarBPFragment) this.target;
                        final Context context = calendarBPFragment.requireContext();
                        com.bumptech.glide.c.D(context, "requireContext(...)");
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String sbpNum = calendarDay.sbpNum;
                        com.bumptech.glide.c.D(sbpNum, "getSbpNum(...)");
                        final String dbpNum = calendarDay.dbpNum;
                        com.bumptech.glide.c.D(dbpNum, "getDbpNum(...)");
                        DialogHelper.showColoredTextDialog(context, statusName, sbpNum, color, dbpNum);
                        return;
                    }
                }
                else {
                    final CalendarBPFragment fragment = (CalendarBPFragment) this.target;
                    final FragmentCalendarBpBinding binding = fragment.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        final String title = year + "/" + DateFormatUtil.formatMonth(calendarDay.month);
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        fragment.updateTitle(yearMonth);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            case 4: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final BloodSugarFragment bloodSugarFragment = (BloodSugarFragment) this.target;
                        final Context context = bloodSugarFragment.requireContext();
                        com.bumptech.glide.c.D(context, "requireContext(...)");
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String mmolNum = calendarDay.mmolNum;
                        com.bumptech.glide.c.D(mmolNum, "getMmolNum(...)");
                        DialogHelper.showBloodSugarValueDialog(context, color, statusName, mmolNum);
                        return;
                    }
                }
                else {
                    final BloodSugarFragment fragment = (BloodSugarFragment) this.target;
                    final FragmentBloodSugarBinding binding = fragment.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) fragment.viewModel.getValue()), null, 0, new LoadBloodSugarContinuation(fragment, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            case 3: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final BloodPressureFragment bloodPressureFragment = (BloodPressureFragment) this.target;
                        final Context context = bloodPressureFragment.requireContext();
                        com.bumptech.glide.c.D(context, "requireContext(...)");
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String sbpNum = calendarDay.sbpNum;
                        com.bumptech.glide.c.D(sbpNum, "getSbpNum(...)");
                        final String dbpNum = calendarDay.dbpNum;
                        com.bumptech.glide.c.D(dbpNum, "getDbpNum(...)");
                        DialogHelper.showColoredTextDialog(context, statusName, sbpNum, color, dbpNum);
                        return;
                    }
                }
                else {
                    final BloodPressureFragment fragment = (BloodPressureFragment) this.target;
                    final FragmentBloodPressureBinding binding = fragment.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope(fragment.getViewModel()), null, 0, new BloodPressureCalendarLoad(fragment, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            case 2: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final BloodOxygenFragment bloodOxygenFragment = (BloodOxygenFragment) this.target;
                        final Context context = bloodOxygenFragment.requireContext();
                        com.bumptech.glide.c.D(context, "requireContext(...)");
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String mmolNum = calendarDay.mmolNum;
                        com.bumptech.glide.c.D(mmolNum, "getMmolNum(...)");
                        final Dialog dialog = new Dialog(context, 2131886518);
                        final View inflate = LayoutInflater.from(context).inflate(2131496366, null);
                        final TextView textView = (TextView)inflate.findViewById(2131298411);
                        textView.setText((CharSequence)statusName);
                        textView.setTextColor(color);
                        ((TextView)inflate.findViewById(2131298482)).setText((CharSequence)mmolNum.concat("%"));
                        inflate.findViewById(2131296836).setOnClickListener(new DialogClickListener(dialog, 6));
                        dialog.setContentView(inflate);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        dialog.show();
                        return;
                    }
                }
                else {
                    final BloodOxygenFragment fragment = (BloodOxygenFragment) this.target;
                    final FragmentBloodOxygenBinding binding = fragment.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodOxygenViewModel) fragment.viewModel.getValue()), null, 0, new LoadBloodOxygenContinuation(fragment, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            case 1: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final CalendarBSActivity calendarBSActivity = (CalendarBSActivity) this.target;
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String mmolNum = calendarDay.mmolNum;
                        com.bumptech.glide.c.D(mmolNum, "getMmolNum(...)");
                        DialogHelper.showBloodSugarValueDialog((Context)calendarBSActivity, color, statusName, mmolNum);
                        return;
                    }
                }
                else {
                    final CalendarBSActivity activity = (CalendarBSActivity) this.target;
                    final ActivityCalendarBsBinding binding = activity.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) activity.viewModel.getValue()), null, 0, new LoadBsSchemeContinuation(activity, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            case 0: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                if (isClick) {
                    if (calendarDay.hasRecord()) {
                        final CalendarBPActivity calendarBPActivity = (CalendarBPActivity)this.target;
                        final int color = calendarDay.statusColor;
                        final String statusName = calendarDay.statusName;
                        com.bumptech.glide.c.D(statusName, "getStatusName(...)");
                        final String sbpNum = calendarDay.sbpNum;
                        com.bumptech.glide.c.D(sbpNum, "getSbpNum(...)");
                        final String dbpNum = calendarDay.dbpNum;
                        com.bumptech.glide.c.D(dbpNum, "getDbpNum(...)");
                        DialogHelper.showColoredTextDialog((Context)calendarBPActivity, statusName, sbpNum, color, dbpNum);
                        return;
                    }
                }
                else {
                    final CalendarBPActivity activity = (CalendarBPActivity)this.target;
                    final ActivityCalendarBpBinding binding = activity.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        Ref calendarRef = DateFormatUtil.formatterRef;
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) activity.viewModel.getValue()), null, 0, new LoadBpSchemeContinuation(activity, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
        }
    }

    @Override
    public final void onCalendarReset(CalendarDay calendarDay) {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, final WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            case 4: {
                final InsetsProvider provider = ((SwipeBackLayout)this.target).e;
                int insetsType;
                if (provider != null) {
                    insetsType = provider.getInsetsType();
                }
                else {
                    insetsType = 0;
                }
                // Insets type 0, which includes the case where the layout has no provider, clears
                // the padding. Any other type pads the view by exactly the insets of that type.
                if (insetsType != 0) {
                    final Insets insets = windowInsetsCompat.getInsets(insetsType);
                    view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                }
                else {
                    view.setPadding(0, 0, 0, 0);
                }
                break;
            }
            default: {
                ((QMUINotchConsumeLayout)this.target).a();
                break;
            }
        }
        // The insets are returned unconsumed from both branches, so child views still receive
        // them.
        return windowInsetsCompat;
    }

    @Override
    public final JsonElement serialize(Object o) {
        return ((TreeTypeAdapter) this.target).gson.toJsonTree(o);
    }

    @Override
    public final JsonElement serialize(final Object o, final Type type) {
        return ((TreeTypeAdapter)this.target).gson.toJsonTree(o, type);
    }

    @Override
    public final Resource transform(final Resource resource, final Options options) {
        // For this role, kind is the quality passed to Bitmap.compress (0 to 100, ignored by
        // lossless formats such as PNG) and target is the CompressFormat.
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap)resource.get()).compress((Bitmap.CompressFormat)this.target, this.kind, byteArrayOutputStream);
        // The input resource is released here, after its bitmap has been compressed. Callers must
        // not use it once transform returns; the result holds only the byte copy.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    @Override
    public final void onWheelScrolled(int index) {
        // The holder's wheels are used by their field names here. mainWheel plus offset gives the
        // year, yearWheel lists that year's month entries, and monthWheel lists the days.
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                ((WheelHolder)target).getClass();
                throw null;
            }
            case 1: {
                final WheelHolder wheelHolder = (WheelHolder)target;
                // Case 1 runs when yearWheel moves to index, and the year comes from mainWheel.
                // index follows the same position-to-day-count mapping as case 0.
                final int year = wheelHolder.mainWheel.getCurrentItem() + wheelHolder.offset;
                final int currentItem = wheelHolder.monthWheel.getCurrentItem();
                if (WheelDataUtil.leapMonth(year) != 0 && index > WheelDataUtil.leapMonth(year) - 1) {
                    if (wheelHolder.yearWheel.getCurrentItem() == WheelDataUtil.leapMonth(year) + 1) {
                        wheelHolder.monthWheel.setAdapter(new ListWheelAdapter(WheelDataUtil.dayLabels(WheelDataUtil.leapMonthDays(year))));
                        index = WheelDataUtil.leapMonthDays(year);
                    }
                    else {
                        wheelHolder.monthWheel.setAdapter(new ListWheelAdapter(WheelDataUtil.dayLabels(WheelDataUtil.monthDays(year, index))));
                        index = WheelDataUtil.monthDays(year, index);
                    }
                }
                else {
                    wheelHolder.monthWheel.setAdapter(new ListWheelAdapter(WheelDataUtil.dayLabels(WheelDataUtil.monthDays(year, index + 1))));
                    index = WheelDataUtil.monthDays(year, index + 1);
                }
                // The same clamp as case 0 applies: a selected day beyond the new count moves to
                // the last day.
                if (currentItem > index - 1) {
                    wheelHolder.monthWheel.setCurrentItem(index - 1);
                    return;
                }
                break;
            }
            case 0: {
                final WheelHolder holder = (WheelHolder)target;
                // Case 0 runs when mainWheel moves, and index is its new position. For example,
                // index 24 with offset 2000 gives year 2024.
                final int year = index + holder.offset;
                // Loading this year's entry list can add or remove a leap entry. When
                // leapMonth(year) is non-zero and the selection sits after position leapMonth - 1,
                // the selection moves one position down.
                holder.yearWheel.setAdapter(new ListWheelAdapter(WheelDataUtil.monthLabels(year)));
                if (WheelDataUtil.leapMonth(year) != 0 && holder.yearWheel.getCurrentItem() > WheelDataUtil.leapMonth(year) - 1) {
                    final WheelView yearWheel = holder.yearWheel;
                    yearWheel.setCurrentItem(yearWheel.getCurrentItem() + 1);
                }
                else {
                    final WheelView yearWheel2 = holder.yearWheel;
                    yearWheel2.setCurrentItem(yearWheel2.getCurrentItem());
                }
                final int currentItem2 = holder.monthWheel.getCurrentItem();
                // Positions map to day counts as follows. A position up to leapMonth - 1, or any
                // position in a year without a leap month, uses monthDays(year, position + 1).
                // Position leapMonth + 1 uses leapMonthDays(year), and any other position uses
                // monthDays(year, position). From here on, index holds the day count.
                if (WheelDataUtil.leapMonth(year) == 0 || holder.yearWheel.getCurrentItem() <= WheelDataUtil.leapMonth(year) - 1) {
                    holder.monthWheel.setAdapter(new ListWheelAdapter(WheelDataUtil.dayLabels(WheelDataUtil.monthDays(year, holder.yearWheel.getCurrentItem() + 1))));
                    index = WheelDataUtil.monthDays(year, holder.yearWheel.getCurrentItem() + 1);
                }
                else if (holder.yearWheel.getCurrentItem() == WheelDataUtil.leapMonth(year) + 1) {
                    holder.monthWheel.setAdapter(new ListWheelAdapter(WheelDataUtil.dayLabels(WheelDataUtil.leapMonthDays(year))));
                    index = WheelDataUtil.leapMonthDays(year);
                }
                else {
                    holder.monthWheel.setAdapter(new ListWheelAdapter(WheelDataUtil.dayLabels(WheelDataUtil.monthDays(year, holder.yearWheel.getCurrentItem()))));
                    index = WheelDataUtil.monthDays(year, holder.yearWheel.getCurrentItem());
                }
                // The day selection is clamped to the new month length. If position 30 (the 31st)
                // is selected and the new count is 30, it moves to position 29.
                if (currentItem2 > index - 1) {
                    holder.monthWheel.setCurrentItem(index - 1);
                    return;
                }
                break;
            }
        }
    }

    /**
     * The caller chooses kind and must pass a target of the type each callback casts to for that
     * kind; nothing is checked here.
     */
    public MultiCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiCallback(final TreeTypeAdapter treeTypeAdapter) {
        super();
        this.kind = 2;
        this.target = treeTypeAdapter;
    }

    /**
     * This maps a touch to the first TextClickHandler span under it, or returns null. The point is
     * moved into layout coordinates by subtracting the total padding and adding the scroll. A
     * touch at x 130 with 20 px left padding and no scroll lands at 110.
     */
    public static TextClickHandler getClickSpan(final TextView textView, final Spannable spannable, final MotionEvent motionEvent) {
        final int x = (int)motionEvent.getX();
        final int y = (int)motionEvent.getY();
        final int relativeX = x - textView.getTotalPaddingLeft();
        final int relativeY = y - textView.getTotalPaddingTop();
        final int scrolledX = relativeX + textView.getScrollX();
        final int scrolledY = relativeY + textView.getScrollY();
        final Layout layout = textView.getLayout();
        final int lineForVertical = layout.getLineForVertical(scrolledY);
        final float horizontal = scrolledX;
        try {
            int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, horizontal);
            // A touch left or right of the line's text counts as a miss via offset -1. Tapping the
            // empty space after a short line then does not trigger the span that ends the line.
            if (horizontal < layout.getLineLeft(lineForVertical) || horizontal > layout.getLineRight(lineForVertical)) {
                offsetForHorizontal = -1;
            }
            final TextClickHandler[] spans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, TextClickHandler.class);
            TextClickHandler[] found;
            if (spans.length > 0) {
                found = spans;
            }
            else {
                found = null;
            }
            if (found != null) {
                return found[0];
            }
            return null;
        }
        catch (IndexOutOfBoundsException ex) {
            return null;
        }
    }
}
