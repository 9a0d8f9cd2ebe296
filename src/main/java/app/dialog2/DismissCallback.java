/*
 * Turns one dialog-dismiss event into one of two actions chosen by kind. Kinds 0 and 1 run an
 * optional callback, and every other kind clears currentDialog on a PermissionBuilder.
 */
package app.dialog2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * target must match kind: kinds 0 and 1 expect an Function0 or null, and any other kind
 * expects a PermissionBuilder. A mismatch fails the cast.
 */
public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final int kind;

    public final Object target;

    public DismissCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                final PermissionBuilder builder = (PermissionBuilder)target;
                com.bumptech.glide.c.E(builder, "this$0");
                // Clearing currentDialog drops the builder's reference to the dialog that was just
                // dismissed.
                builder.currentDialog = null;
                return;
            }
            case 1:
            case 0: {
                final Function0 actionCallback = (Function0) target;
                // A null callback is allowed and leaves the dismissal with no further effect.
                if (actionCallback != null) {
                    actionCallback.invoke();
                    return;
                }
            }
        }
    }
}
