/*
 * Pages the binding's calendar view on click: kind 0 scrolls to the previous page, and any other
 * value scrolls to the next.
 */
package app.coroutine

import android.view.View
import com.ralterix.android.health.databinding.ActivityCalendarBsBinding

class CalendarSheetClickHandler(
    private val binding: ActivityCalendarBsBinding,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind != 0) {
            binding.calendarView.scrollToNext()
        } else {
            binding.calendarView.scrollToPre()
        }
    }
}
