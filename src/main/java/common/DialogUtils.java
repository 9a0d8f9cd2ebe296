package common;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/** The QMUI message dialog shown while a permission request runs. */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static QMUIBaseDialog createMessageDialog(FragmentActivity activity, String title, String message) {
        return new QMUIDialog.MessageDialogBuilder(activity).setTitle(title).setMessage(message).create();
    }
}
