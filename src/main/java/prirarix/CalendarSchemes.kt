package prirarix

import android.graphics.Color
import com.haibin.calendarview.Calendar

/** One calendar day marked with a reading and its level colour. */
internal fun dayScheme(date: String, status: Int, statusName: String?, color: String?, fallback: Int): Calendar =
    dayScheme(date, status, statusName, color?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: fallback)

/** One calendar day marked with a reading's status in the given colour. */
internal fun dayScheme(date: String, status: Int, statusName: String?, color: Int): Calendar {
    val parts = date.take(10).split("-")
    val day = Calendar()
    day.year = parts[0].toInt()
    day.month = parts[1].toInt()
    day.day = parts[2].toInt()
    day.schemeColor = color
    day.statusColor = day.schemeColor
    day.status = status
    day.statusName = statusName
    day.scheme = day.day.toString()
    day.addScheme(Calendar.Scheme())
    return day
}
