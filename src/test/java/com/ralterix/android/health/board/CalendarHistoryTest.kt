/*
 * Tests for the blood-sugar month calendar, the Monday-first week bar, and the export gate on the
 * history page. Readings are saved through the add screen with a date set directly, and AppServer
 * is started before each test. Calendars are checked by tapping day cells through
 * HealthBoardTest.tapDay and reading the selected day's scheme. The export test drives
 * WheelConfirmCallback and the dialogs it opens. It checks that a free export writes one CSV file
 * and that the next attempt returns to the VIP dialog.
 */
package com.ralterix.android.health.board

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.coroutine.WheelConfirmCallback
import com.ralterix.android.health.board.BoardTestSupport.latestDialogTexts
import com.ralterix.android.health.board.BoardTestSupport.waitUntil
import com.haibin.calendarview.custom.CustomWeekBar
import com.ralterix.android.health.R
import com.ralterix.android.health.dialog.FileExportDialog
import com.ralterix.android.health.dialog.VipBenefitsDialog
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.CalendarBSActivity
import com.ralterix.android.health.ui.fragment.HistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.Locale

/** Month calendars coloured from readings entered in the app, and the history page's export gate. */
@RunWith(RobolectricTestRunner::class)
class CalendarHistoryTest {
    @Before
    fun server() = BoardTestSupport.startServer()

    private fun saveSugar(date: String, tenths: Int) {
        val add = Robolectric.buildActivity(AddBloodSugarRecordActivity::class.java).setup().get()
        // The time text is set directly, so the reading is stored on the given date at 08:00.
        add.mDataBinding.tvTime.text = "$date 08:00:00"
        add.zhouTextAdapter!!.select(add.zhouTextAdapter!!.indexOf(tenths))
        add.mDataBinding.tvSave.performClick()
        assertTrue(waitUntil { add.isFinishing })
    }

    @Test
    fun sugarCalendarColoursTwoDaysAndShowsTheValue() {
        val now = Calendar.getInstance()
        // The month is zero-padded to two digits and has 1 added, because Calendar.MONTH counts
        // from 0. Locale.ROOT keeps the digits ASCII.
        val month = String.format(Locale.ROOT, "%04d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)
        saveSugar("$month-01", 52)
        // Days 1 and 2 of this month get 5.2 and 12.5, two different levels.
        saveSugar("$month-02", 125)
        val screen = Robolectric.buildActivity(CalendarBSActivity::class.java).setup().get()
        val calendar = screen.binding.calendarView
        assertTrue(waitUntil { screen.adapter.data.size == 2 })
        waitUntil(500) { false }
        // After another 500 ms the adapter still holds 2 entries, so the records were not loaded
        // twice.
        assertEquals(2, screen.adapter.data.size)
        val year = now.get(Calendar.YEAR)
        val m = now.get(Calendar.MONTH) + 1
        HealthBoardTest.tapDay(calendar, year, m, 1)
        val low = calendar.selectedCalendar
        assertEquals("5.2", low.mmolNum)
        assertTrue(low.schemeColor != 0)
        // Tapping a coloured day opens a dialog that shows its value.
        assertTrue(latestDialogTexts().contains("5.2"))
        HealthBoardTest.tapDay(calendar, year, m, 2)
        val high = calendar.selectedCalendar
        assertEquals("12.5", high.mmolNum)
        // The second day is coloured too, in a colour different from the low day's.
        assertTrue(high.schemeColor != 0 && high.schemeColor != low.schemeColor)
        calendar.scrollToNext()
        waitUntil(500) { false }
        // The next month holds no readings, so its selected day has no scheme.
        assertFalse(calendar.selectedCalendar.hasScheme())
    }

    /**
     * Clicks the first view in the latest dialog whose text matches; it throws if none matches.
     */
    private fun tap(text: String) {
        val found = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        found[0].performClick()
    }

    @Test
    fun mondayFirstWeekBarMarksThePickedDaysLabel() {
        val bar = CustomWeekBar(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // With the week start set to 2, a day whose week is 3 must mark the label asserted below.
        bar.onWeekStartChange(2)
        bar.onDateSelected(com.haibin.calendarview.Calendar().apply { week = 3 }, 2, true)
        assertEquals("三", (bar.getChildAt(bar.selectedIndex) as TextView).text.toString())
    }

    @Test
    fun historyExportFollowsTheVipGate() {
        val now = Calendar.getInstance()
        // Today is formatted as year-month-day through %1$t conversions; 60 tenths is stored as
        // 6.0.
        saveSugar(String.format(Locale.ROOT, "%1\$tY-%1\$tm-%1\$td", now), 60)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HistoryFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val calendar = fragment.mDataBinding.calendarView
        // The day's level name is drawn in the colour the loader marked the day with.
        assertTrue(waitUntil {
            HealthBoardTest.tapDay(calendar, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
            latestDialogTexts().contains("6.0")
        })
        val level = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(R.id.tv_bs_status)
        // The level text in the day dialog uses the same colour as the day's scheme.
        assertTrue(calendar.selectedCalendar.schemeColor != 0 && level.currentTextColor == calendar.selectedCalendar.schemeColor)
        ShadowDialog.getLatestDialog().dismiss()

        // A first argument of -1 makes the callback ask for an export range; 0 goes on to the
        // gate, which shows the VIP dialog for a non-VIP user.
        WheelConfirmCallback(fragment, 2)(-1, ArrayList<String>(), -1)
        assertTrue(waitUntil { latestDialogTexts().contains("请选择要导出的筛选时间") })
        WheelConfirmCallback(fragment, 2)(0, ArrayList<String>(), -1)
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is VipBenefitsDialog })
        assertFalse(fragment.isVip())

        // 免费导出一次: the reward ad closes with -100 and the export AdRewardAction opens passes the gate once.
        tap("免费导出一次")
        assertTrue(ShadowDialog.getLatestDialog() is FileExportDialog)
        tap("确定导出")
        // The file is looked for in the external downloads directory, or in filesDir when that is
        // unavailable.
        val dir = host.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: host.filesDir
        // Exactly one CSV file is written by the free export.
        assertTrue(waitUntil { dir.listFiles().orEmpty().count { it.name.endsWith(".csv") } == 1 })
        fragment.exportRecords()
        tap("确定导出")
        assertTrue(waitUntil { ShadowDialog.getLatestDialog() is VipBenefitsDialog })
        // The second attempt goes back to the VIP dialog and writes no second file, so the free
        // pass is used up after one export.
        assertEquals(1, dir.listFiles().orEmpty().count { it.name.endsWith(".csv") })
    }
}
