package app.util.time;

import android.app.Dialog;
import android.view.View;

/** Close / cancel / OK buttons of the app's dialogs: every kind dismisses its dialog. */
public final class DialogClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
