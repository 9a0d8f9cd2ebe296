package common;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** R8-merged statics: list builders and the QMUI message dialog shown during permission requests. */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOfAll(T[] elements) {
        return Arrays.asList(elements);
    }

    public static QMUIBaseDialog createMessageDialog(FragmentActivity activity, String title, String message) {
        return new QMUIDialog.MessageDialogBuilder(activity).setTitle(title).setMessage(message).create();
    }
}
