/*
 * Handles a PermissionX request result by closing the explanation dialog shown before the request
 * and, only when everything was granted, running the stored callback. kind selects among labeled
 * blocks, but every branch performs the same two steps: dismiss, then invoke data if granted. The
 * granted and denied lists are not read.
 */
package app.dialog2;

import android.app.Dialog;

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import com.permissionx.guolindev.callback.RequestCallback;

public final class PermissionCallback implements RequestCallback {
    public final int kind;
    public final Dialog dialog;
    public final Function0 data;
    
    /**
     * Every branch calls dismiss on dialog, and calls invoke on data when granted, so neither is
     * expected to be null.
     */
    public PermissionCallback(final QMUIBaseDialog dialog, final Function0 data, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.data = data;
    }
    
    @Override
    public final void onResult(final boolean granted, final java.util.List list, final java.util.List list2) {
        final int kind = this.kind;
        final Function0 data = this.data;
        final Dialog dialog = this.dialog;
        explainDialog: {
            finished: {
                explainPopup: {
                    // Kinds 0, 1 and 2 break out to the popup handling after the explainPopup
                    // block, and kinds 3 and 4 jump to the trailing dialog handling. Any other
                    // kind is handled inline. For example, kind 2 with granted false dismisses the
                    // dialog and then reaches the return that ends the finished block.
                    switch (kind) {
                        default: {
                            com.bumptech.glide.c.E(dialog, "$permissionExplainDialog");
                            com.bumptech.glide.c.E(data, "$isGranted");
                            dialog.dismiss();
                            if (granted) {
                                data.invoke();
                                return;
                            }
                            // Leaving the finished block lands on the plain return, so a denial
                            // ends the call with only the dismissal done.
                            break finished;
                        }
                        case 2: {
                            break explainPopup;
                        }
                        case 1: {
                            break explainPopup;
                        }
                        case 0: {
                            break explainPopup;
                        }
                        case 4: {
                            break explainDialog;
                        }
                        case 3: {
                            break explainDialog;
                        }
                    }
                }
                com.bumptech.glide.c.E(dialog, "$permissionExplainPopup");
                com.bumptech.glide.c.E(data, "$onPermissionGranted");
                dialog.dismiss();
                if (granted) {
                    data.invoke();
                    return;
                }
            }
            return;
        }
        com.bumptech.glide.c.E(dialog, "$permissionExplainDialog");
        com.bumptech.glide.c.E(data, "$isGranted");
        dialog.dismiss();
        if (granted) {
            data.invoke();
        }
    }
}
