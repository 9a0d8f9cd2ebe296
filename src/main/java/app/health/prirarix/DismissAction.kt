package app.health.prirarix

import android.view.View
import com.ralterix.android.health.ui.fragment.BloodSugarRecordFragment

/** Runs when a record filter closes: kind 1 fades out the sugar record list's mask. */
class DismissAction(private val owner: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val mask = (owner as BloodSugarRecordFragment).dataBinding.viewMask
        mask.animate().alpha(0f).setDuration(300).withEndAction { mask.visibility = View.GONE }.start()
    }
}
