package app.listener;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** Dialog button that dismisses the dialog, then runs its callback when there is one. */
public final class DialogButtonListener implements View.OnClickListener {

    public final Function0<?> callback;
    public final Dialog dialog;
    public final int kind;

    public DialogButtonListener(Function0<?> callback, Dialog dialog, int kind) {
        this.callback = callback;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (callback != null) {
            callback.invoke();
        }
    }
}
