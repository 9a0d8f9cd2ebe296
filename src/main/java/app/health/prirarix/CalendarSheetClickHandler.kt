package app.health.prirarix

import android.view.View
import com.ralterix.android.health.databinding.FragmentCalendarBsBinding

/** Click handlers acting on the calendar of [FragmentCalendarBsBinding]. **/
internal class CalendarSheetClickHandler(private val binding: FragmentCalendarBsBinding, private val caseIndex: Int) : (View) -> Unit {
  override fun invoke(p1: View) {
    // Both branches repeat the same inner check: caseIndex 0 scrolls back, any other forward. The
    // clicked view is ignored.
    when(caseIndex) {
      0 -> {
        when(caseIndex) {
          0 -> binding.calendarView.scrollToPre()
          else -> binding.calendarView.scrollToNext()
        }
      }
      else -> {
        when(caseIndex) {
          0 -> binding.calendarView.scrollToPre()
          else -> binding.calendarView.scrollToNext()
        }
      }
    }
  }
}
