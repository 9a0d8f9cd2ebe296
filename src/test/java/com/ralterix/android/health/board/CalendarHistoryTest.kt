package com.ralterix.android.health.board

import androidx.fragment.app.FragmentActivity
import app.coroutine.WheelConfirmCallback
import com.ralterix.android.health.board.BoardTestSupport.latestDialogTexts
import com.ralterix.android.health.board.BoardTestSupport.waitUntil
import com.ralterix.android.health.dialog.FileExportDialog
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

/** J16, J17: month calendars coloured from readings entered in the app, and the history page's export gate. */
@RunWith(RobolectricTestRunner::class)
class CalendarHistoryTest {
    @Before
    fun server() = BoardTestSupport.startServer()

    private fun saveSugar(date: String, tenths: Int) {
        val add = Robolectric.buildActivity(AddBloodSugarRecordActivity::class.java).setup().get()
        add.mDataBinding.tvTime.text = "$date 08:00:00"
        add.zhouTextAdapter!!.select(add.zhouTextAdapter!!.indexOf(tenths))
        add.mDataBinding.tvSave.performClick()
        assertTrue(waitUntil { add.isFinishing })
    }

    @Test
    fun sugarCalendarColoursTwoDaysAndShowsTheValue() {
        val now = Calendar.getInstance()
        val month = String.format(Locale.ROOT, "%04d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)
        saveSugar("$month-01", 52)
        saveSugar("$month-02", 125)
        val screen = Robolectric.buildActivity(CalendarBSActivity::class.java).setup().get()
        val calendar = screen.binding.calendarView
        assertTrue(waitUntil { screen.adapter.data.size == 2 })
        waitUntil(500) { false }
        assertEquals(2, screen.adapter.data.size)
        val year = now.get(Calendar.YEAR)
        val m = now.get(Calendar.MONTH) + 1
        HealthBoardTest.tapDay(calendar, year, m, 1)
        val low = calendar.selectedCalendar
        assertEquals("5.2", low.mmolNum)
        assertTrue(low.schemeColor != 0)
        assertTrue(latestDialogTexts().contains("5.2"))
        HealthBoardTest.tapDay(calendar, year, m, 2)
        val high = calendar.selectedCalendar
        assertEquals("12.5", high.mmolNum)
        assertTrue(high.schemeColor != 0 && high.schemeColor != low.schemeColor)
        calendar.scrollToNext()
        waitUntil(500) { false }
        assertFalse(calendar.selectedCalendar.hasScheme())
    }

    @Test
    fun historyExportFollowsTheVipGate() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HistoryFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        saveSugar(String.format(Locale.ROOT, "%1\$tY-%1\$tm-%1\$td", Calendar.getInstance()), 60)
        WheelConfirmCallback(fragment, 2)(-1, ArrayList<String>(), -1)
        assertTrue(waitUntil { latestDialogTexts().contains("请选择要导出的筛选时间") })
        WheelConfirmCallback(fragment, 2)(0, ArrayList<String>(), -1)
        waitUntil(1500) { ShadowDialog.getLatestDialog() !is FileExportDialog && latestDialogTexts().isNotEmpty() }
        assertFalse(fragment.isVip())
        assertFalse(ShadowDialog.getLatestDialog() is FileExportDialog)
    }
}
