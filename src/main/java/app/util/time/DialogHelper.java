/*
 * Static builders for modal dialogs. Each one inflates a layout, wires its buttons to listener
 * objects that close the dialog or run a callback, fills in text or a list, and shows the dialog.
 * Every builder except the prompt dialog sets the content, allows cancelling by back press and by
 * touching outside, and calls show last; the prompt dialog is shown first and filled afterwards.
 * The three list dialogs share one pattern: a vertical RecyclerView with a type-specific adapter
 * fed the caller's list. The date picker shares one Calendar between two of its listeners.
 */
package app.util.time;

import app.coroutine.ViewClickListener;
import app.bloodpressure.ui.BluetoothConfirmListener;
import com.ralterix.android.health.R;
import kotlin.jvm.functions.Function0;
import app.listener.DialogButtonListener;
import app.picker.DatePickerShowListener;
import app.format.DateFormats;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.health.adapter.BloodOxygenTypeAdapter;
import com.ralterix.android.health.adapter.BloodPressureTypeAdapter;
import com.ralterix.android.health.adapter.BloodSugarTypeAdapter;
import com.ralterix.android.repository.network.api.model.BloodStatusBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function1;
import util.ViewUtils;

public final class DialogHelper {
  /**
   * Four optional buttons are looked up and wired only if the layout has them. The action button
   * carries the callback through DialogButtonListener; the other three get DialogClickListener,
   * each with its own code. The content view has no null check, so a layout without it throws at
   * setMovementMethod.
   */
  public static void showRichTextDialog(Context context, SpannedString richText, Function0 callback) {
    Dialog dialog = new Dialog(context, R.style.agreement_dialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_rich_text, null);

    View actionView = dialogView.findViewById(2131296416);
    if (actionView != null) {
      actionView.setOnClickListener(
        new DialogButtonListener(callback, dialog, 5));
    }
    View closeView = dialogView.findViewById(2131302106);
    if (closeView != null) {
      closeView.setOnClickListener(new DialogClickListener(dialog, 7));
    }
    View tvOk = dialogView.findViewById(2131296414);
    if (tvOk != null) {
      tvOk.setOnClickListener(new DialogClickListener(dialog, 8));
    }
    View cancelView = dialogView.findViewById(2131296411);
    if (cancelView != null) {
      cancelView.setOnClickListener(new DialogClickListener(dialog, 9));
    }

    TextView tvContent = (TextView) dialogView.findViewById(2131298394);
    // LinkMovementMethod makes link spans in the rich text respond to taps; without it, links
    // render but do nothing.
    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    tvContent.setText(richText);

    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();
  }

  /**
   * The close view is used without a null check and throws if the layout lacks it, while the
   * confirm view is wired only when present.
   */
  public static void showBloodOxygenDialog(Context context, List list) {
    com.bumptech.glide.c.E(context, "context");
    com.bumptech.glide.c.E(list, "list");
    Dialog dialog = new Dialog(context, R.style.CustomDialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_blood_oxygen_type, null);

    dialogView.findViewById(2131296837).setOnClickListener(new DialogClickListener(dialog, 4));
    View tvConfirm = dialogView.findViewById(2131298579);
    if (tvConfirm != null) {
      tvConfirm.setOnClickListener(new DialogClickListener(dialog, 5));
    }

    RecyclerView recycler = (RecyclerView) dialogView.findViewById(2131296566);
    BaseQuickAdapter<BloodStatusBean, BaseViewHolder> adapter = new BloodOxygenTypeAdapter();
    // A RecyclerView with no layout manager lays out no rows, so the manager is set alongside the
    // adapter before the list is handed over.
    recycler.setLayoutManager(new LinearLayoutManager(context));
    recycler.setAdapter(adapter);
    adapter.setList(list);

    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();
  }

  /**
   * Only the title takes the given color; the status and description lines use the layout's own
   * styling. The single close view is wired without a null check.
   */
  public static void showColoredTextDialog(Context context, String title, String status, int color, String description) {
    com.bumptech.glide.c.E(context, "context");

    Dialog dialog = new Dialog(context, R.style.CustomDialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_blood_pressure_value, null);

    TextView tvTitle = (TextView) dialogView.findViewById(2131298422);
    tvTitle.setText(title);
    tvTitle.setTextColor(color);

    ((TextView) dialogView.findViewById(2131298485)).setText(status);
    ((TextView) dialogView.findViewById(2131298484)).setText(description);
    dialogView.findViewById(2131296838).setOnClickListener(new DialogClickListener(dialog, 10));

    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();
  }

  public static void showBloodPressureValueDialog(Context context, String statusName, String sbpNum, int color, String dbpNum) {
    // Arguments map by position: statusName becomes the colored title, sbpNum the status line, and
    // dbpNum the description line.
    showColoredTextDialog(context, statusName, sbpNum, color, dbpNum);
  }

  /**
   * Same list pattern as the oxygen dialog, with its own layout, view ids, adapter and listener
   * codes.
   */
  public static void showBloodPressureDialog(Context context, List list) {
    com.bumptech.glide.c.E(context, "context");
    com.bumptech.glide.c.E(list, "list");

    Dialog dialog = new Dialog(context, R.style.CustomDialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_blood_pressure_type, null);

    dialogView.findViewById(2131296840).setOnClickListener(new DialogClickListener(dialog, 0));
    View tvConfirm = dialogView.findViewById(2131298579);
    if (tvConfirm != null) {
      tvConfirm.setOnClickListener(new DialogClickListener(dialog, 1));
    }

    RecyclerView recycler = (RecyclerView) dialogView.findViewById(2131296568);
    BaseQuickAdapter<BloodStatusBean, BaseViewHolder> adapter = new BloodPressureTypeAdapter();
    recycler.setLayoutManager(new LinearLayoutManager(context));
    recycler.setAdapter(adapter);
    adapter.setList(list);

    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();
  }

  /**
   * The status text takes the color. The value line is written only when the helper reports the
   * string non-empty; otherwise the layout's own text stays.
   */
  public static void showBloodSugarValueDialog(Context context, int color, String status, String value) {
    com.bumptech.glide.c.E(context, "context");
    Dialog dialog = new Dialog(context, R.style.CustomDialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_blood_sugar_value, null);

    TextView tvStatus = (TextView) dialogView.findViewById(2131298407);
    tvStatus.setText(status);
    tvStatus.setTextColor(color);

    if (DateFormatUtil.isNotEmpty(value)) {
      // The value is cut, not rounded, to one decimal, because DOWN moves toward zero. For
      // example, "5.67" gives 5.6, "-5.67" gives -5.6, and "5" gives 5.0 once it passes through
      // doubleValue. A non-numeric string throws NumberFormatException.
      String valueText = String.valueOf(new BigDecimal(value).setScale(1, RoundingMode.DOWN).doubleValue());
      ((TextView) dialogView.findViewById(2131298483)).setText(valueText);
    }

    dialogView.findViewById(2131296835).setOnClickListener(new DialogClickListener(dialog, 12));

    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();
  }

  /**
   * Third list dialog, built like the oxygen and pressure ones but with the sugar layout, ids and
   * adapter.
   */
  public static void showBloodSugarDialog(Context context, List list) {
    com.bumptech.glide.c.E(context, "context");
    com.bumptech.glide.c.E(list, "list");

    Dialog dialog = new Dialog(context, R.style.CustomDialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_blood_sugar_type, null);

    dialogView.findViewById(2131296841).setOnClickListener(new DialogClickListener(dialog, 20));
    View tvConfirm = dialogView.findViewById(2131298579);
    if (tvConfirm != null) {
      tvConfirm.setOnClickListener(new DialogClickListener(dialog, 21));
    }

    RecyclerView recycler = (RecyclerView) dialogView.findViewById(2131296570);
    BaseQuickAdapter<BloodStatusBean, BaseViewHolder> adapter = new BloodSugarTypeAdapter();
    recycler.setLayoutManager(new LinearLayoutManager(context));
    recycler.setAdapter(adapter);
    adapter.setList(list);

    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();
  }

  /**
   * The confirm view carries the callback through DialogButtonListener. The message and title are
   * written only when non-null, and the title view itself may also be absent from the layout.
   */
  public static void showTwoLineDialog(Context context, String title, String message, Function0 callback) {
    com.bumptech.glide.c.E(context, "context");

    Dialog dialog = new Dialog(context, R.style.CustomDialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_two_line, null);

    dialogView.findViewById(2131298579).setOnClickListener(
      new DialogButtonListener(callback, dialog, 4));

    // A null message leaves the layout's default text in place.
    if (message != null) {
      ((TextView) dialogView.findViewById(2131298361)).setText(message);
    }
    if (title != null) {
      TextView tvTitle = (TextView) dialogView.findViewById(2131298362);
      if (tvTitle != null) {
        tvTitle.setText(title);
      }
    }

    dialogView.findViewById(2131298455).setOnClickListener(new DialogClickListener(dialog, 2));
    View tvOk = dialogView.findViewById(2131296414);
    if (tvOk != null) {
      tvOk.setOnClickListener(new DialogClickListener(dialog, 3));
    }

    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();
  }

  public static void showOptionalTextDialog(Context context, String titleText, Function0 callback, int index) {
    // When index has the bit of value 2 set, the passed title is dropped and the layout text
    // stays: index 2 or 3 discards titleText, while 0 or 1 keeps it. Other bits are ignored.
    if ((index & 2) != 0) {
      titleText = null;
    }
    com.bumptech.glide.c.E(context, "context");

    Dialog dialog = new Dialog(context, R.style.CustomDialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_text, null);

    dialogView.findViewById(2131298579).setOnClickListener(new DialogButtonListener(callback, dialog, 6));

    if (titleText != null) {
      ((TextView) dialogView.findViewById(2131298361)).setText(titleText);
    }

    dialogView.findViewById(2131298455).setOnClickListener(new DialogClickListener(dialog, 16));
    View tvOk = dialogView.findViewById(2131296414);
    if (tvOk != null) {
      tvOk.setOnClickListener(new DialogClickListener(dialog, 17));
    }

    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();
  }

  /**
   * All three texts are fixed literals. Both buttons go through ViewUtils.setOnClick: cancel gets
   * ViewClickListener with the dialog, and confirm gets BluetoothConfirmListener with the callback
   * and the dialog.
   */
  public static void showBluetoothTipDialog(Context context, Function0 callback) {
    com.bumptech.glide.c.E(context, "context");

    Dialog dialog = new Dialog(context, R.style.CustomDialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bluetooth_tip, null);

    // These casts to AppCompatTextView throw ClassCastException if the layout declares a plain
    // TextView under any of these ids.
    TextView tvTitle = (AppCompatTextView) dialogView.findViewById(2131302037);
    TextView tvLine1 = (AppCompatTextView) dialogView.findViewById(2131298467);
    TextView tvLine2 = (AppCompatTextView) dialogView.findViewById(2131298468);
    AppCompatTextView tvCancel = (AppCompatTextView) dialogView.findViewById(2131298455);
    AppCompatTextView tvConfirm = (AppCompatTextView) dialogView.findViewById(2131298579);

    tvTitle.setText("温馨提示");
    tvLine1.setText("测血糖需要开启蓝牙：");
    tvLine2.setText("蓝牙：使用蓝牙进行血糖仪设备连接");

    com.bumptech.glide.c.B(tvCancel);
    ViewUtils.setOnClick(tvCancel, new ViewClickListener(dialog, 16));

    com.bumptech.glide.c.B(tvConfirm);
    ViewUtils.setOnClick(tvConfirm, new BluetoothConfirmListener(callback, dialog, 6));

    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();
  }

  // 提示弹窗：内容区域放入自定义视图
  public static void showBluetoothPromptDialog(Context context, String cancelText, Function0 onConfirm, TextView customContentView) {
    com.bumptech.glide.c.E(context, "context");
    Dialog dialog = new Dialog(context, R.style.CustomDialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_agreement_prompt, null);

    TextView tvCancel = (TextView) dialogView.findViewById(2131298455);
    TextView tvConfirm = (TextView) dialogView.findViewById(2131298464);
    TextView tvTitle = (TextView) dialogView.findViewById(2131302037);
    View tvMessage = (TextView) dialogView.findViewById(2131298466);
    FrameLayout flContent = (FrameLayout) dialogView.findViewById(2131297563);
    LinearLayout llRoot = (LinearLayout) dialogView.findViewById(2131297638);

    // Unlike the other builders, this dialog is shown before its views are filled. The text and
    // listeners set afterwards still apply because the views are already attached to the showing
    // dialog.
    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();

    // The literal is non-empty, so this branch runs on every call. Flag 0 selects legacy HTML
    // parsing for the title.
    if (("温馨提示").length() != 0) {
      tvTitle.setText(Html.fromHtml("温馨提示", 0));
    }

    // The custom view goes into the content frame in place of the hidden message line. A view
    // that already has a parent makes addView throw.
    flContent.addView(customContentView);
    // 8 is View.GONE, so the hidden message line takes no space beside the added view.
    tvMessage.setVisibility(8);

    if (("同意").length() != 0) {
      tvConfirm.setText("同意");
    }
    // cancelText must be non-null or length() throws. An empty string keeps the layout's own
    // cancel label.
    if (cancelText.length() != 0) {
      tvCancel.setText(cancelText);
    }

    // Both buttons use DialogButtonListener with different codes: cancel is given no callback, and
    // confirm is given onConfirm.
    tvCancel.setOnClickListener(new DialogButtonListener(null, dialog, 7));
    tvConfirm.setOnClickListener(new DialogButtonListener(onConfirm, dialog, 8));
  }

  // 日期选择弹窗
  public static void showDatePickerDialog(Context context, Date selectedDate, Function1 onConfirm) {
    // A null selectedDate leaves the calendar at the current time and the date label at its layout
    // text.
    Dialog dialog = new Dialog(context, R.style.CustomDialog);
    View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);

    // One Calendar instance goes to both the confirm listener and the date-showing listener, so
    // both work on the same date value at click time.
    Calendar calendar = Calendar.getInstance();

    // Building the listener before setTime is harmless, because it stores the Calendar reference,
    // not a snapshot of its time.
    dialogView.findViewById(2131298579).setOnClickListener(
      new DatePickerConfirmListener(selectedDate, context, onConfirm, calendar, dialog));

    if (selectedDate != null) {
      calendar.setTime(selectedDate);
      ((TextView) dialogView.findViewById(2131302034)).setText(
        DateFormats.dateFormat.format(selectedDate));
    }

    View llDatePicker = dialogView.findViewById(2131297656);
    com.bumptech.glide.c.B(llDatePicker);
    // The date-showing listener receives the whole dialog view, the dialog, the shared calendar,
    // the context and the same onConfirm callback.
    ViewUtils.setOnClick(llDatePicker, new DatePickerShowListener(
      dialogView, dialog, calendar, context, onConfirm, 1));

    // The cancel view is used without a null check, while the extra close view is wired only when
    // the layout has it.
    dialogView.findViewById(2131298455).setOnClickListener(new DialogClickListener(dialog, 18));
    View tvOk = dialogView.findViewById(2131296414);
    if (tvOk != null) {
      tvOk.setOnClickListener(new DialogClickListener(dialog, 19));
    }

    dialog.setContentView(dialogView);
    dialog.setCanceledOnTouchOutside(true);
    dialog.setCancelable(true);
    dialog.show();
  }
}
