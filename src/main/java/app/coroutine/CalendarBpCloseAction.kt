/*
 * Finishes the blood-pressure calendar activity whenever invoked, whichever view is passed.
 */
package app.coroutine

import android.view.View
import com.ralterix.android.health.ui.activity.CalendarBPActivity

internal class CalendarBpCloseAction(private val activity: CalendarBPActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.finish()
    }
}
