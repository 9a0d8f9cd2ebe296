/*
 * Shows short QMUI tip dialogs over a FragmentActivity with an optional icon and text, then hands
 * the dialog and a delay to a coroutine task. showTipDialog does the work, and the other entry
 * points fix the icon type, delay or callback, several of them decoding defaults from a bit mask
 * argument. The dialog content is built by hand: a QMUITipDialogView receives a loading view or
 * icon image, then a text view. Each child is styled from theme attributes and registered for skin
 * updates through one shared QMUISkinValueBuilder. A DismissCallback of kind 0 runs the optional
 * callback when the dialog is dismissed.
 */
package app.dialog2;

import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.R;



import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ralterix.android.health.ui.BaseActivity;
import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialogView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import kotlin.jvm.functions.Function0;
import util.CoroutineUtils;

public abstract class TipDialogKt
{
    /**
     * Fixed to icon type 3, the error icon, with a 1500 ms delay and no callback.
     */
    public static void showActivityTip(final BaseActivity baseActivity, final String s) {
        com.bumptech.glide.c.E(baseActivity, "<this>");
        showTipDialog(baseActivity, s, 3, 1500L, null);
    }
    
    public static final void showTipWithCallback(final FragmentActivity fragmentActivity, final CharSequence charSequence, final long n, final Function0 actionCallback) {
        com.bumptech.glide.c.E(fragmentActivity, "<this>");
        showTipDialog(fragmentActivity, charSequence, 2, n, actionCallback);
    }
    
    /**
     * Bit 0x4 of n drops the action, so n = 4 passes null. n is then reused as the icon type and
     * always set to 2, the success icon, with a fixed 1500 ms delay.
     */
    public static void showFragmentTip(final Fragment fragment, final CharSequence charSequence, final Function0 action, int n) {
        Function0 dismissAction = action;
        if ((n & 0x4) != 0x0) {
            dismissAction = null;
        }
        com.bumptech.glide.c.E(fragment, "<this>");
        n = 2;
        // requireActivity throws when the fragment is not attached, so this must be called while
        // it is attached.
        final FragmentActivity requireActivity = fragment.requireActivity();
        com.bumptech.glide.c.D(requireActivity, "requireActivity(...)");
        showTipDialog(requireActivity, charSequence, n, 1500L, dismissAction);
    }
    
    public static final void showTipDialog(final FragmentActivity fragmentActivity, final CharSequence text, final int iconType, final long delayMillis, final Function0 actionCallback) {
        com.bumptech.glide.c.E(fragmentActivity, "<this>");
        // A null text shows nothing and never runs the callback.
        if (text == null) {
            return;
        }
        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(fragmentActivity);
        builder.setIconType(iconType);
        builder.setTipWord(text);
        final QMUITipDialog qmuiTipDialog = new QMUITipDialog(fragmentActivity, 0);
        // Not cancelable, so back presses and outside taps do not close it; closing is left to
        // code that dismisses it.
        qmuiTipDialog.setCancelable(false);
        qmuiTipDialog.setSkinManager(null);
        final Context context = qmuiTipDialog.getContext();
        final ViewGroup dialogView = new QMUITipDialogView(context);
        // One builder is reused for every child view. It is cleared before each new set of skin
        // values and released once after the last child.
        final QMUISkinValueBuilder newBuilder = QMUISkinValueBuilder.acquire();
        final int currentType = iconType;
        // Icon type 1 adds a loading spinner, and types 2 to 4 add a success, error or info image.
        // Any other value, such as 0, adds no icon.
        if (currentType == 1) {
            final QMUILoadingView qmuiLoadingView = new QMUILoadingView(context);
            qmuiLoadingView.setColor(com.bumptech.glide.c.T(R.attr.qmui_skin_support_tip_dialog_loading_color, context.getTheme()));
            qmuiLoadingView.setSize(com.bumptech.glide.c.V(R.attr.qmui_tip_dialog_loading_size, context));
            newBuilder.tintColor(R.attr.qmui_skin_support_tip_dialog_loading_color);
            QMUISkinHelper.setSkinValue(qmuiLoadingView, newBuilder);
            // -2 is WRAP_CONTENT for both width and height.
            dialogView.addView(qmuiLoadingView, new LinearLayout.LayoutParams(-2, -2));
        }
        else if (currentType == 2 || currentType == 3 || currentType == 4) {
            final AppCompatImageView appCompatImageView = new AppCompatImageView(context);
            newBuilder.clear();
            final int imageType = iconType;
            Drawable drawable;
            int iconAttr;
            if (imageType == 2) {
                drawable = com.bumptech.glide.c.W(R.attr.qmui_skin_support_tip_dialog_icon_success_src, context);
                iconAttr = R.attr.qmui_skin_support_tip_dialog_icon_success_src;
            }
            else if (imageType == 3) {
                drawable = com.bumptech.glide.c.W(R.attr.qmui_skin_support_tip_dialog_icon_error_src, context);
                iconAttr = R.attr.qmui_skin_support_tip_dialog_icon_error_src;
            }
            else {
                drawable = com.bumptech.glide.c.W(R.attr.qmui_skin_support_tip_dialog_icon_info_src, context);
                iconAttr = R.attr.qmui_skin_support_tip_dialog_icon_info_src;
            }
            newBuilder.src(iconAttr);
            appCompatImageView.setImageDrawable(drawable);
            QMUISkinHelper.setSkinValue(appCompatImageView, newBuilder);
            dialogView.addView(appCompatImageView, new LinearLayout.LayoutParams(-2, -2));
        }
        final CharSequence tipText = text;
        if (tipText != null && tipText.length() > 0) {
            final QMUISpanTouchFixTextView qmuiSpanTouchFixTextView = new QMUISpanTouchFixTextView(context);
            qmuiSpanTouchFixTextView.setEllipsize(TextUtils.TruncateAt.END);
            qmuiSpanTouchFixTextView.setId(2131298048);
            // Gravity 17 centers the text, and text size unit 0 means pixels.
            qmuiSpanTouchFixTextView.setGravity(17);
            qmuiSpanTouchFixTextView.setTextSize(0, com.bumptech.glide.c.V(R.attr.qmui_tip_dialog_text_size, context));
            qmuiSpanTouchFixTextView.setTextColor(com.bumptech.glide.c.T(R.attr.qmui_skin_support_tip_dialog_text_color, context.getTheme()));
            qmuiSpanTouchFixTextView.setText(text);
            newBuilder.clear();
            newBuilder.textColor(R.attr.qmui_skin_support_tip_dialog_text_color);
            QMUISkinHelper.setSkinValue(qmuiSpanTouchFixTextView, newBuilder);
            final int textType = iconType;
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            // The top margin separates the text from an icon. Type 0 adds no icon, so it skips the
            // margin, while types above 4 still get it.
            if (textType != 0) {
                layoutParams.topMargin = com.bumptech.glide.c.V(R.attr.qmui_tip_dialog_text_margin_top, context);
            }
            dialogView.addView(qmuiSpanTouchFixTextView, layoutParams);
        }
        QMUISkinValueBuilder.release(newBuilder);
        qmuiTipDialog.setContentView(dialogView);
        qmuiTipDialog.show();
        // Kind 0 makes DismissCallback invoke actionCallback, when it is non-null, each time this
        // dialog is dismissed.
        qmuiTipDialog.setOnDismissListener(new DismissCallback(actionCallback, 0));
        // The task receives delayMillis and the dialog and runs in the activity's lifecycle scope,
        // which is cancelled when the activity is destroyed.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(fragmentActivity), null, 0, new AutoDismissTask(delayMillis, qmuiTipDialog, null), 3);
    }
    
    /**
     * Bit 0x2 of n3 replaces the icon type with 0, and bit 0x4 replaces n2 with 1500 ms. For
     * example, n3 = 6 shows a text-only tip for 1500 ms whatever n and n2 were.
     */
    public static void showFragmentTipWithType(final Fragment fragment, final String s, int n, long n2, int n3) {
        if ((n3 & 0x2) != 0x0) {
            n = 0;
        }
        final long n4 = n2;
        if ((n3 & 0x4) != 0x0) {
            n2 = 1500L;
        }
        else {
            n2 = n4;
        }
        com.bumptech.glide.c.E(fragment, "<this>");
        final FragmentActivity requireActivity = fragment.requireActivity();
        com.bumptech.glide.c.D(requireActivity, "requireActivity(...)");
        showTipDialog(requireActivity, s, n, n2, null);
    }
    
    /**
     * Bit 0x4 of n2 sets the delay to 1500 ms and bit 0x8 drops the callback, so n2 = 12 gives
     * 1500 ms and no callback. The icon type is always 0, so the tip shows text only.
     */
    public static void showTipWithDefaults(final FragmentActivity fragmentActivity, final String s, final long n, final Function0 actionCallback, int n2) {
        long n4;
        final long n3 = n4 = n;
        if ((n2 & 0x4) != 0x0) {
            n4 = 1500L;
        }
        Function0 actionCallback2;
        if ((n2 & 0x8) != 0x0) {
            actionCallback2 = null;
        }
        else {
            actionCallback2 = actionCallback;
        }
        showTipDialog(fragmentActivity, s, n2 = 0, n4, actionCallback2);
    }
}
