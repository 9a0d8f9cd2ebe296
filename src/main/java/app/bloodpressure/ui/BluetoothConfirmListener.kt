package app.bloodpressure.ui

import android.app.Dialog
import android.view.View

/** Confirm button of a dialog: dismisses the dialog and runs the action; callers pass the two in either order. */
class BluetoothConfirmListener(val dialog: Any?, val callback: Any?, val launch: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        (dialog as? Dialog)?.dismiss()
        (callback as? Dialog)?.dismiss()
        (dialog as? Function0<*>)?.invoke()
        (callback as? Function0<*>)?.invoke()
    }
}
