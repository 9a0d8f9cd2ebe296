/*
 * Routes calendar-day selections, triangle drawing, bitmap compression and span hit-testing
 * through one object: its int kind picks the behaviour and its Object target supplies what that
 * behaviour works on. The constructor taking only a kind makes target an empty HashMap for kind 5,
 * leaves it null for kind 6, and gives any other kind a reusable Path. The two-argument
 * constructor stores whatever target the caller passes. Each method casts target to the type it
 * needs, so the object must be built with a matching target: a Path for drawTriangle, a HashMap
 * for clearCache, a Bitmap.CompressFormat for transform, and the screen object for
 * onCalendarSelect. getClickSpan is static and reads no instance state.
 */
package app.health.callback;

import app.coroutine.LoadBpSchemeContinuation;
import com.ralterix.android.health.R;
import coroutine.LoadBsSchemeContinuation;

import app.health.prirarix.BloodPressureCalendarLoad;
import prirarix.LoadBloodOxygenContinuation;
import prirarix.LoadBloodSugarContinuation;
import prirarix.LoadKsBpContinuation;
import prirarix.LoadKsBsContinuation;
import prirarix.LoadWhyBpContinuation;
import prirarix.LoadWhyBsContinuation;

import app.style.RandomStyleConfig;






import utils.DensityUtil;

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
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelKt;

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

import app.util.time.DialogClickListener;
import app.util.time.DialogHelper;
import app.util.time.DateFormatUtil;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView.OnCalendarSelectListener;

import util.CoroutineUtils;







import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;

import com.qmuiteam.qmui.link.ITouchableSpan;

/**
 * One callback object serving many listener roles; {@code kind} selects the behaviour
 * and {@code target} holds the object the behaviour works on.
 */
public final class MultiCallback implements OnCalendarSelectListener, render.StyleRenderer {

    /**
     * Selects the behaviour, and the same number means different things per method: a branch in
     * onCalendarSelect (0 to 9, with every other value going to the default branch), a target
     * choice in the one-argument constructor, and the compression quality in transform.
     */
    public int kind;
    /**
     * Holds the object the chosen behaviour casts and uses. Its runtime type must match the method
     * being called, or that method fails with a ClassCastException, or with a NullPointerException
     * when target is null.
     */
    public Object target;

    /**
     * Only kind 5 gets a map, which clearCache needs; kind 6 keeps target null. Every other kind
     * gets one Path that drawTriangle reuses on each call instead of allocating a new one.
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

    /**
     * Empties the map created for kind 5. The method is synchronized on this object, so concurrent
     * clearCache calls run one at a time. A target that is not a HashMap fails the cast, and the
     * null target left for kind 6 fails on clear.
     */
    public synchronized void clearCache() {
        ((HashMap) this.target).clear();
    }

    /**
     * Fills a triangle whose base and height both equal config.size, centred on (posX, posY), with
     * an inner triangle cut out; then it optionally fills that hole with backgroundColor. For posX
     * 100, posY 100 and size 40, top is 80 and bottom is 120, so the outer vertices are (100,80),
     * (120,120) and (80,120). The paint's colour on entry draws the ring, and it is left set to
     * backgroundColor whenever the hole is filled.
     */
    public final void drawTriangle(final Canvas canvas, final RandomStyleConfig config, final float posX, final float posY, final Paint paint) {
        final float width = config.size;
        final float halfSize = width / 2.0f;
        // The inset is how far each inner edge sits from the outer one: size minus twice innerSize
        // in pixels, halved. With size 40 and innerSize converting to 12 px, the inset is (40 -
        // 24) / 2 = 8, so the inner vertices are (88,112), (112,112) and (100,88). If innerSize in
        // pixels exceeds half the size, the inset goes negative and the inner contour lies outside
        // the outer one.
        final float holeInset = (width - DensityUtil.dpToPx(config.innerSize) * 2.0f) / 2.0f;
        final int backgroundColor = config.backgroundColor;
        // The paint is switched to FILL and not restored, so later drawing with the same paint
        // also fills.
        paint.setStyle(Paint.Style.FILL);
        final Path path = (Path) this.target;
        // Clears whatever the shared path still holds from an earlier call before the outer
        // contour is traced.
        path.reset();
        final float top = posY - halfSize;
        path.moveTo(posX, top);
        final float bottom = posY + halfSize;
        path.lineTo(posX + halfSize, bottom);
        path.lineTo(posX - halfSize, bottom);
        // The inner contour runs bottom-left, bottom-right, apex, the opposite direction to the
        // outer apex, bottom-right, bottom-left. Under Path's default non-zero winding fill, the
        // inside of the inner contour therefore nets zero and stays empty, which leaves a ring.
        // With a size of zero or less, only the outer contour is built and no hole is filled.
        if (width > 0.0) {
            path.lineTo(posX, top);
            path.moveTo(posX - halfSize + holeInset, bottom - holeInset);
            path.lineTo(posX + halfSize - holeInset, bottom - holeInset);
            path.lineTo(posX, top + holeInset);
            path.lineTo(posX - halfSize + holeInset, bottom - holeInset);
        }
        // When the size is zero or less, this close is what joins bottom-left back to the apex.
        // Otherwise it closes the inner contour.
        path.close();
        canvas.drawPath(path, paint);
        // The path is reset before the hole fill, so the outer ring is not drawn again in the
        // background colour. It is also reset after the fill, which leaves the shared path empty
        // for the next call.
        path.reset();
        // 1122867 marks "no colour": the hole is then left unfilled
        if (width > 0.0 && backgroundColor != 1122867) {
            paint.setColor(backgroundColor);
            // Traces the same three inner vertices as the hole contour, so the background exactly
            // covers the cut-out area.
            path.moveTo(posX, top + holeInset);
            path.lineTo(posX + halfSize - holeInset, bottom - holeInset);
            path.lineTo(posX - halfSize + holeInset, bottom - holeInset);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
        }
    }

    /**
     * Reacts to a day chosen in the calendar for the screen that kind selects. When isClick is
     * true and the day has a record, a dialog shows the day's status name in its status colour
     * together with its reading; a click on a day without a record does nothing. When isClick is
     * false, the screen's month label is rewritten. For every kind except 5 and 6, a load of that
     * month's data is then launched in the view model's coroutine scope.
     */
    @Override
    public final void onCalendarSelect(Calendar calendarDay, boolean isClick) {
        switch (this.kind) {
            // Kind 9 expects a WhyBloodPressureFragment target. Pressure days pass sbpNum and
            // dbpNum, with the status colour, to showColoredTextDialog.
            case 9: {
                com.bumptech.glide.c.E(calendarDay, "calendar");
                // A click on a day with no record falls out of this if and reaches break, so no
                // dialog opens and no load starts.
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
                        // The Context comes from requireContext(), so the fragment must be
                        // attached when a click arrives.
                        DialogHelper.showColoredTextDialog(requireContext, statusName, sbpNum, color, dbpNum);
                        return;
                    }
                }
                else {
                    final WhyBloodPressureFragment fragment = (WhyBloodPressureFragment) this.target;
                    final FragmentWhyBloodPressureBinding binding = fragment.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        // The title is built from the year, an escaped character and a slash,
                        // followed by the formatted month and another escaped character. Cases 5
                        // and 6 build it with only the slash.
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        // The same year and month feed the loader key, so the loaded data matches
                        // the month shown in the title.
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        // The continuation receives the fragment, the month key and true. It runs
                        // in the view model's scope, so the load is cancelled when that view model
                        // is cleared, not when this callback goes away.
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodPressureViewModel) fragment.viewModel.getValue()), null, 0, new LoadWhyBpContinuation(fragment, yearMonth, true, null), 3);
                        return;
                    }
                    // A null binding skips both the title and the load, and this path never
                    // returns normally.
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            // Every kind without its own case lands here, not only one value, so any kind outside
            // 0 to 9 must still carry a WhyBloodSugarFragment target.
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
                        // Sugar days pass the colour before the status name and show the single
                        // mmolNum reading, unlike the pressure dialog, which takes two readings.
                        DialogHelper.showBloodSugarValueDialog(context, color, statusName, mmolNum);
                        return;
                    }
                }
                else {
                    final WhyBloodSugarFragment fragment = (WhyBloodSugarFragment) this.target;
                    final FragmentWhyBloodSugarBinding binding = fragment.binding;
                    if (binding != null) {
                        final int year = calendarDay.year;
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        // The view model is read through the fragment's viewModel holder with
                        // getValue(), then cast to BloodSugarViewModel.
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) fragment.viewModel.getValue()), null, 0, new LoadWhyBsContinuation(fragment, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            // Kind 8 expects a KSBloodSugarFragment target and follows the same sugar dialog and
            // load pattern as the default branch.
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
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        // This branch obtains the view model through getViewModel() rather than a
                        // viewModel holder, as case 7 and case 3 also do.
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope(fragment.getViewModel()), null, 0, new LoadKsBsContinuation(fragment, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            // Kind 7 expects a KSBloodPressureFragment target and uses the pressure dialog with
            // both readings.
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
            // Kind 6 expects a CalendarBSFragment target. The one-argument constructor leaves
            // target null for kind 6, so a working object for this branch comes from the
            // two-argument constructor.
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
                        // This title has no escaped characters, only year, slash and formatted
                        // month.
                        final String title = year + "/" + DateFormatUtil.formatMonth(calendarDay.month);
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        // Instead of launching a load, the month key is handed to the fragment's
                        // updateTitle.
                        fragment.updateTitle(yearMonth);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            // Kind 5 expects a CalendarBPFragment target. An object built with only kind 5 holds a
            // HashMap instead and would fail this cast on the first selection.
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
            // Kind 4 expects a BloodSugarFragment target.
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
            // Kind 3 expects a BloodPressureFragment target, and its month load goes through
            // BloodPressureCalendarLoad.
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
            // Kind 2 expects a BloodOxygenFragment target. Its click dialog is built here rather
            // than in DialogHelper.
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
                        // The dialog shows the status name in its colour and the mmolNum reading
                        // with a percent sign appended, so a reading of 98 is shown as 98%.
                        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
                        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_blood_oxygen_value, null);
                        final TextView textView = (TextView)inflate.findViewById(R.id.tv_bo_status);
                        textView.setText((CharSequence)statusName);
                        textView.setTextColor(color);
                        ((TextView)inflate.findViewById(R.id.tv_bo_value)).setText((CharSequence)mmolNum.concat("%"));
                        // The close icon's listener is given this dialog together with the number
                        // 6.
                        inflate.findViewById(R.id.iv_close_bo_value).setOnClickListener(new DialogClickListener(dialog, 6));
                        dialog.setContentView(inflate);
                        // A tap outside the dialog or the back action also cancels it, besides the
                        // close icon.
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
            // Kind 1 expects a CalendarBSActivity target. The activity itself is used as the
            // Context, so no requireContext call is needed.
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
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        // The view model comes from the activity's viewModel holder, cast to
                        // BloodSugarViewModel.
                        CoroutineUtils.launch(ViewModelKt.getViewModelScope((BloodSugarViewModel) activity.viewModel.getValue()), null, 0, new LoadBsSchemeContinuation(activity, yearMonth, true, null), 3);
                        return;
                    }
                    com.bumptech.glide.c.j0("mDataBinding");
                    throw null;
                }
                break;
            }
            // Kind 0 expects a CalendarBPActivity target, with the same pressure dialog and scheme
            // load pattern as kind 1.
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
                        final String title = year + "\u5e74/" + DateFormatUtil.formatMonth(calendarDay.month) + "\u6708";
                        binding.monthText.setText((CharSequence)title);
                        final String yearMonth = DateFormatUtil.formatYearMonth(calendarDay.year, calendarDay.month);
                        // The view model is cast to BloodPressureViewModel, and the load is given
                        // the activity together with the month key.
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

    /**
     * Turns a Glide bitmap resource into an encoded byte resource. target is the
     * Bitmap.CompressFormat and kind is the quality passed to Bitmap.compress, which accepts 0 to
     * 100 and which lossless formats such as PNG ignore.
     */
    public final Resource transform(final Resource resource, final Options options) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap)resource.get()).compress((Bitmap.CompressFormat)this.target, this.kind, byteArrayOutputStream);
        // The source resource is recycled only after compress has read the bitmap, because the
        // bitmap must not be used once it is recycled.
        resource.recycle();
        // toByteArray returns a copy of the buffer, so the returned resource owns its own byte
        // array, independent of the stream.
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * Selections outside the calendar's allowed range are ignored for every kind.
     */
    @Override
    public final void onCalendarOutOfRange(Calendar calendarDay) {
    }

    /**
     * Stores the caller's target as given, with no per-kind setup. The calendar branches and
     * transform need a fragment, an activity or a compression format, and only this constructor
     * can supply those.
     */
    public MultiCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * This maps a touch to the first ITouchableSpan span under it, or returns null. The point is
     * moved into layout coordinates by subtracting the total padding and adding the scroll. A
     * touch at x 130 with 20 px left padding and no scroll lands at 110.
     */
    public static ITouchableSpan getClickSpan(final TextView textView, final Spannable spannable, final MotionEvent motionEvent) {
        final int x = (int)motionEvent.getX();
        final int y = (int)motionEvent.getY();
        // Total padding includes compound drawables as well as plain padding, so subtracting it
        // puts the point relative to the text area.
        final int relativeX = x - textView.getTotalPaddingLeft();
        final int relativeY = y - textView.getTotalPaddingTop();
        // Adding the scroll turns the on-screen point into a position within the whole layout,
        // which may be scrolled.
        final int scrolledX = relativeX + textView.getScrollX();
        final int scrolledY = relativeY + textView.getScrollY();
        // The text view must already be laid out, because the layout is used without a null check.
        final Layout layout = textView.getLayout();
        final int lineForVertical = layout.getLineForVertical(scrolledY);
        final float horizontal = scrolledX;
        try {
            // getOffsetForHorizontal returns the nearest offset even when the touch is beyond the
            // line's text. Touches left of getLineLeft or right of getLineRight are therefore
            // forced to -1, so a span at the edge of the line is not matched.
            int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, horizontal);
            if (horizontal < layout.getLineLeft(lineForVertical) || horizontal > layout.getLineRight(lineForVertical)) {
                offsetForHorizontal = -1;
            }
            // The zero-length query asks for the ITouchableSpan spans that cover the single
            // offset.
            final ITouchableSpan[] spans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ITouchableSpan.class);
            ITouchableSpan[] found;
            // When several spans overlap the point, the first one in the array getSpans returns is
            // the one chosen.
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
