/*
 * Tests for the health board inside MainActivity, run against the AppServer started before each
 * test. board() waits for HealthyBoardFragment and returns it. savePressure stores readings
 * through the add screen. The tests check the pressure page's counts, latest value and coloured
 * calendar day, and the day dialog. They also check that the add and level buttons act on
 * whichever page is shown. tapDay, shared with the other board tests, finds a day cell by its
 * position in a Sunday-first seven-column grid and sends a down and up touch at its centre.
 */
package com.ralterix.android.health.board

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.haibin.calendarview.CalendarView
import com.ralterix.android.health.R
import com.ralterix.android.health.board.BoardTestSupport.latestDialogTexts
import com.ralterix.android.health.board.BoardTestSupport.waitUntil
import com.ralterix.android.health.ui.MainActivity
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.fragment.BloodPressureFragment
import com.ralterix.android.health.ui.fragment.HealthyBoardFragment
import com.ralterix.android.health.views.gallery.IndexZhouTextAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The health board from the main screen. */
@RunWith(RobolectricTestRunner::class)
class HealthBoardTest {
    @Before
    fun server() = BoardTestSupport.startServer()

    private fun board(main: MainActivity): HealthyBoardFragment {
        // The wait result is not asserted; if the board never appears, first throws
        // NoSuchElementException.
        waitUntil { main.supportFragmentManager.fragments.any { it is HealthyBoardFragment } }
        return main.supportFragmentManager.fragments.first { it is HealthyBoardFragment } as HealthyBoardFragment
    }

    private fun savePressure(sbp: Int, dbp: Int) {
        val add = Robolectric.buildActivity(AddBloodPressureRecordActivity::class.java).setup().get()
        (add.mDataBinding.rvSbp.adapter as IndexZhouTextAdapter).let { it.select(it.indexOf(sbp)) }
        (add.mDataBinding.rvDbp.adapter as IndexZhouTextAdapter).let { it.select(it.indexOf(dbp)) }
        add.mDataBinding.tvSave.performClick()
        assertTrue(waitUntil { add.isFinishing })
    }

    @Test
    fun pressurePageShowsSavedReadings() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The pressure page is already a child of the board after launch, before any option is
        // clicked.
        val page = waitUntil { board(main).childFragmentManager.fragments.any { it is BloodPressureFragment } }
            .let { board(main).childFragmentManager.fragments.first { it is BloodPressureFragment } as BloodPressureFragment }
        savePressure(118, 76)
        savePressure(150, 95)
        assertTrue(waitUntil { page.mDataBinding.tvTotalCount.text.toString() == "2" })
        assertEquals("1", page.mDataBinding.tvNormalCount.text.toString())
        // Of the two readings, one is counted as normal and one as a warning.
        assertEquals("1", page.mDataBinding.tvWarningCount.text.toString())
        // The page shows the latest reading, 150, and its status name.
        assertEquals("150", page.mDataBinding.tvSbpNum.text.toString())
        assertEquals("高血压一期", page.mDataBinding.tvStatusName.text.toString())
        val calendar = page.mDataBinding.calendarView
        val high = ContextCompat.getColor(main, R.color.color_warning)
        // Today is coloured with the warning colour from the 150/95 reading, once loading ends.
        assertTrue(waitUntil { calendar.selectedCalendar.schemeColor == high })
        val today = calendar.selectedCalendar
        val before = ShadowDialog.getLatestDialog()
        tapDay(calendar, today.year, today.month, if (today.day == 1) 2 else 1)
        waitUntil(300) { false }
        // A day without readings has no scheme and opens no dialog.
        assertTrue(!calendar.selectedCalendar.hasScheme() && ShadowDialog.getLatestDialog() === before)
        tapDay(calendar, today.year, today.month, today.day)
        assertTrue(waitUntil(1000) { latestDialogTexts().containsAll(listOf("高血压一期", "150", "95")) })
        val title = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(R.id.tv_bp_status)
        // The day dialog's title uses the same warning colour as the calendar day.
        assertEquals(high, title.currentTextColor)
    }

    @Test
    fun addButtonOpensTheAddScreenOfThePageShown() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = board(main).mDataBinding
        assertEquals(View.GONE, b.optionList.visibility)
        b.llAction.performClick()
        // The option list stays hidden until llAction is clicked.
        assertEquals(View.VISIBLE, b.optionList.visibility)
        // The view with id iv_back is the add button; for each option it must start the add screen
        // of the page shown.
        val addButton = main.findViewById<View>(R.id.iv_back)
        val expected = listOf(
            b.tvBloodPressure to AddBloodPressureRecordActivity::class.java,
            b.tvBloodSugar to AddBloodSugarRecordActivity::class.java,
            b.tvBloodOxygen to AddBloodOxygenRecordActivity::class.java
        )
        for ((option, screen) in expected) {
            option.performClick()
            // Runs the looper briefly so the page switch completes before the add click.
            waitUntil(200) { false }
            addButton.performClick()
            // nextStartedActivity removes the intent it returns, so each round sees only its own
            // start.
            val started: Intent = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
        }
    }

    @Test
    fun levelButtonShowsTheLevelTableOfThePageShown() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = board(main).mDataBinding
        // Lets the board finish its first load before the level button is pressed.
        waitUntil(300) { false }
        b.ivAction.performClick()
        assertTrue(waitUntil(1000) { latestDialogTexts().containsAll(listOf("低血压", "收缩压<90mmHg或 舒张压<60mmHg", "正常血压")) })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        b.tvBloodOxygen.performClick()
        waitUntil(200) { false }
        b.ivAction.performClick()
        // After switching to the oxygen page, the table shows oxygen levels and none of the
        // pressure names.
        assertTrue(waitUntil(1000) { latestDialogTexts().let { it.containsAll(listOf("血氧偏低", "血氧正常")) && "低血压" !in it } })
    }

    companion object {
        /** Taps the cell of a day in the shown month of the calendar stand-in (7 columns, 48dp rows). */
        fun tapDay(calendar: CalendarView, year: Int, month: Int, day: Int) {
            // The day grid is taken to be the calendar's last child.
            val grid = calendar.getChildAt(calendar.childCount - 1)
            val c = java.util.Calendar.getInstance()
            c.clear()
            c.set(year, month - 1, 1)
            // Index of the day in a Sunday-first grid: the blank cells before day 1 number
            // DAY_OF_WEEK - 1. For a month starting on Wednesday (DAY_OF_WEEK 4), day 10 gets 3 +
            // 9 = 12, which is row 1, column 5.
            val pos = c.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day - 1
            val density = calendar.resources.displayMetrics.density
            // A width of 700 px is used when the grid has not been laid out yet.
            val w = if (grid.width > 0) grid.width else 700
            val x = (pos % 7 + 0.5f) * w / 7f
            // Cell centre: x = (column + 0.5) × width / 7, and y = (row + 0.5) × 48 dp converted
            // to pixels. For index 12 and a width of 700, x = 5.5 × 100 = 550 and y = 1.5 × 48 ×
            // density.
            val y = (pos / 7 + 0.5f) * 48 * density
            // A down and an up at the same point, both at event time 0, make one tap on the cell.
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
        }
    }
}
