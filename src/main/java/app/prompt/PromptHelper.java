package app.prompt;

import android.content.Context;

import app.util.time.DialogHelper;
import kotlin.jvm.functions.Function0;

/** Two-line prompt with the layout's own title and message; confirm runs the action. */
public final class PromptHelper {

    private PromptHelper() {
    }

    public static void showTwoLineDialog(Context context, Function0 onConfirm) {
        DialogHelper.showTwoLineDialog(context, null, null, onConfirm);
    }
}
