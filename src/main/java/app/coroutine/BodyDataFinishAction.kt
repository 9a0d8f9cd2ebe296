package app.coroutine

import com.ralterix.android.health.ui.activity.BodyDataActivity

/** Runs after the body data saved tip: kind 1 closes the screen. */
class BodyDataFinishAction(private val activity: BodyDataActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.finish()
    }
}
