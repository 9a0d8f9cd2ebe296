/*
 * Click handler for the calendar: index 0 scrolls it to the next page, and any other index scrolls
 * it to the previous one.
 */
package app.health.prirarix

import android.view.View
import com.ralterix.android.health.databinding.FragmentCalendarBpBinding

class CalendarBpClickListener(private val binding: FragmentCalendarBpBinding, private val index:Int):(View)->Unit{
    override fun invoke(view: View) {
        when(index){
            0->binding.calendarView.scrollToNext()
            else->binding.calendarView.scrollToPre()
        }
    }
}
