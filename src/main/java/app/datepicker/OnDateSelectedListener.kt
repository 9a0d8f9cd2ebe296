package app.datepicker

import java.util.Date

/** Date-picker confirm callback: receives the picked date. */
fun interface OnDateSelectedListener {
    fun onDateSelected(date: Date)
}
