/*
 * Click handler, written as a Kotlin Function1 in Java, for dialog buttons. It closes the dialog
 * and, for kind 8, opens this app's system settings page.
 */
package app.coroutine;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Buttons of the camera / Bluetooth dialogs: each dismisses its dialog; kind 8 (app_info) also opens the app's settings page. */
public final class ViewClickListener implements Function1<View, Unit> {

    public final Dialog dialog;
    public final int kind;

    public ViewClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        // Every kind dismisses the dialog before anything else.
        dialog.dismiss();
        if (kind == 8) {
            Context context = dialog.getContext();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            // The flag lets the start succeed even when the dialog's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Kotlin's Function1 needs a return value, so Java returns the Unit singleton.
        return Unit.INSTANCE;
    }
}
