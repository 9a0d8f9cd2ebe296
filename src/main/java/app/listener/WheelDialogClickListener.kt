package app.listener

import android.app.Dialog
import android.view.View
import com.ralterix.android.health.views.wheelview.WheelView

/** Confirm button of a one-wheel dialog: hands the chosen entry and index to the callback, then closes. */
class WheelDialogClickListener(
    private val kind: Int,
    private val wheel: WheelView,
    private val callback: (String, Int, Int) -> Unit,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(wheel.currentItem?.toString() ?: "", wheel.currentIndex, 0)
        dialog.dismiss()
    }
}
