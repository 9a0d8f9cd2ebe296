/*
 * Groups three unrelated UI callbacks in one class that keeps its inputs in three untyped fields:
 * a camera-permission result handler, a click handler for the blood test menu list, and a
 * date-picker selection check. Each callback casts first, second and third to its own types. An
 * instance therefore works only for the callback whose arguments it was built with, and calling
 * another callback throws ClassCastException. Permission results either run the granted action or
 * show a go-to-settings dialog. Clicks open a tip dialog, an activity or a levels dialog, and date
 * picks are checked against a lower bound.
 */
package app.bloodpressure.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralterix.android.health.R;
import com.ralterix.android.health.dialog.AddRecordTipDialog;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.ui.BaseDialogFragment;
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewActivity;
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewFragment;
import com.ralterix.android.health.views.BloodTopContentAdapter;
import com.ralterix.android.health.views.BloodTopView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.datepicker.OnDateSelectedListener;
import app.dialog2.TipDialogKt;
import app.model.BloodPressureMenuItem;
import com.permissionx.guolindev.callback.RequestCallback;
import util.CoroutineUtils;
import app.util.time.DialogHelper;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ralterix.android.health.record.BloodSugarLevelsLoader;
import com.ralterix.android.health.record.BloodPressureLevelsLoader;
import com.ralterix.android.health.record.BloodOxygenLevelsLoader;
import util.ViewUtils;

public final class BloodPressureCallbacks
        implements RequestCallback, OnDateSelectedListener, OnItemChildClickListener {
    /**
     * The three fields hold: for onResult, the explanation dialog, the granted action and the test
     * fragment; for onItemChildClick, the list adapter, the top view and a context; for
     * onDateSelected, the lower-bound calendar, a context and the confirm callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BloodPressureCallbacks(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onResult(boolean z, java.util.List arrayList, java.util.List arrayList2) {
        Dialog dialog = (Dialog) first;
        Function0 actionCallback = (Function0) second;
        BloodPressureTestNewFragment bloodPressureTestNewFragment = (BloodPressureTestNewFragment) third;
        com.bumptech.glide.c.E(dialog, "$permissionExplainDialog");
        com.bumptech.glide.c.E(actionCallback, "$isGranted");
        com.bumptech.glide.c.E(bloodPressureTestNewFragment, "this$0");
        // The explanation dialog is dismissed before the result is checked, so it closes whether
        // or not the permission was granted.
        dialog.dismiss();
        if (z) {
            actionCallback.invoke();
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(bloodPressureTestNewFragment.requireActivity(), "android.permission.CAMERA")) {
            Context context = bloodPressureTestNewFragment.requireContext();
            com.bumptech.glide.c.D(context, "requireContext(...)");
            PermissionSettingsNavigator permissionSettingsNavigator = new PermissionSettingsNavigator(bloodPressureTestNewFragment, 0);
            Dialog dialog2 = new Dialog(context, R.style.CustomDialog);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_permission_denied, null);
            TextView lockMessageView = (TextView) dialogView.findViewById(2131302037);
            TextView lockDescriptionView = (TextView) dialogView.findViewById(2131298466);
            TextView lockCancelButton = (TextView) dialogView.findViewById(2131298455);
            TextView lockConfirmButton = (TextView) dialogView.findViewById(2131298464);
            View lockCloseButton = dialogView.findViewById(2131296842);
            // The dialog says the camera permission has been permanently denied, that blood
            // pressure testing needs it, and asks whether to go and enable it.
            lockMessageView.setText("温馨提示");
            lockDescriptionView.setText("当前相机权限已被永久拒绝，开启该权限，\n才能正常使用血压检测功能\n是否前往开启？");
            lockDescriptionView.setGravity(8388611);
            lockCancelButton.setText("取消");
            lockConfirmButton.setText("确定");
            com.bumptech.glide.c.B(lockCloseButton);
            ViewUtils.setOnClick(lockCloseButton, new BluetoothConfirmListener(null, dialog2, 3));
            ViewUtils.setOnClick(lockCancelButton, new BluetoothConfirmListener(null, dialog2, 4));
            // Only the confirm button's listener gets the settings navigator; close and cancel get
            // null, each with dialog2 and its own kind number.
            ViewUtils.setOnClick(lockConfirmButton, new BluetoothConfirmListener(permissionSettingsNavigator, dialog2, 5));
            dialog2.setContentView(dialogView);
            // Back or an outside touch also dismisses the dialog, without going through any of the
            // three button listeners.
            dialog2.setCanceledOnTouchOutside(true);
            dialog2.setCancelable(true);
            dialog2.show();
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BloodTopContentAdapter this_apply = (BloodTopContentAdapter) first;
        BloodTopView this$0 = (BloodTopView) second;
        Context context = (Context) third;
        com.bumptech.glide.c.E(this_apply, "$this_apply");
        com.bumptech.glide.c.E(this$0, "this$0");
        com.bumptech.glide.c.E(context, "$context");
        com.bumptech.glide.c.E(view, "view");
        // The item is fetched before the view id is checked, so position must be a valid index
        // into menuItems even for the two branches that never use it.
        BloodPressureMenuItem item = (BloodPressureMenuItem) this_apply.menuItems.get(position);
        int id = view.getId();
        if (id == 2131296397) {
            AddRecordTipDialog addRecordTipDialog = new AddRecordTipDialog();
            // Here context must be a BaseActivity, because its support fragment manager hosts the
            // tip dialog.
            FragmentManager fragmentManager = ((BaseActivity) context).getSupportFragmentManager();
            com.bumptech.glide.c.D(fragmentManager, "getSupportFragmentManager(...)");
            BaseDialogFragment.show(addRecordTipDialog, fragmentManager);
        } else if (id == 2131296427) {
            context.startActivity(new Intent(context, BloodPressureTestNewActivity.class));
        } else if (id == 2131302050) {
            // The levels dialogs use the top view's own context, not the third field. Type 0 picks
            // blood pressure, 1 blood sugar and 2 blood oxygen; any other type does nothing.
            if (item.type == 0) {
                Context context2 = this$0.getContext();
                com.bumptech.glide.c.D(context2, "getContext(...)");
                DialogHelper.showBloodPressureDialog(context2, (List) CoroutineUtils.runBlocking(new BloodPressureLevelsLoader(this$0, null)));
            } else if (item.type == 1) {
                Context context3 = this$0.getContext();
                com.bumptech.glide.c.D(context3, "getContext(...)");
                DialogHelper.showBloodSugarDialog(context3, (List) CoroutineUtils.runBlocking(new BloodSugarLevelsLoader(this$0, null)));
            } else if (item.type == 2) {
                Context context4 = this$0.getContext();
                com.bumptech.glide.c.D(context4, "getContext(...)");
                DialogHelper.showBloodOxygenDialog(context4, (List) CoroutineUtils.runBlocking(new BloodOxygenLevelsLoader(this$0, null)));
            }
        }
    }

    @Override
    public final void onDateSelected(Date date) {
        Calendar calendar = (Calendar) first;
        Context context = (Context) second;
        Function1 function1 = (Function1) third;
        com.bumptech.glide.c.E(context, "$context");
        com.bumptech.glide.c.E(function1, "$onConfirm");
        // calendar holds the earliest allowed time and moves forward with each accepted pick, so
        // later picks are compared against the latest accepted date. For example, with the bound
        // at 10:00, a pick of 10:00 is accepted because it is not before the bound, while 09:30 is
        // rejected.
        if (!date.before(calendar.getTime())) {
            calendar.setTime(date);
            DialogHelper.showDatePickerDialog(context, calendar.getTime(), function1);
        } else {
            // On rejection the picker reopens at the unchanged bound, returning the user to the
            // last valid date. Context must be a FragmentActivity for the tip saying past times
            // cannot be chosen.
            DialogHelper.showDatePickerDialog(context, calendar.getTime(), function1);
            TipDialogKt.showTipWithDefaults((FragmentActivity) context, "不能选择过去的时间", 0L, null, 14);
        }
    }
}
