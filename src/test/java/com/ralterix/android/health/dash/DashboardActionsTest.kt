/*
 * Drives the dashboard fragments' buttons, calendars, date pickers and dialogs under Robolectric,
 * and checks what each one shows and which activity it opens. Most tests first save one pressure
 * reading (118/76) and one sugar reading (6.4) dated now, through the Koin-provided ViewModels and
 * against the local AppServer. They then host a fragment with Screens and wait for the data to
 * appear. started, dialogLevels and dialogShows turn a click into something a test can assert on:
 * the short name of the started activity, the level descriptions in the newest dialog's list, or
 * whether any dialog text holds a value.
 */
package com.ralterix.android.health.dash

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralterix.android.repository.network.api.model.BloodStatusBean
import com.ralterix.android.health.R
import com.ralterix.android.health.board.HealthBoardTest
import com.ralterix.android.health.tools.Screens
import com.ralterix.android.health.ui.activity.AboutUsActivity
import com.ralterix.android.health.ui.fragment.*
import com.ralterix.android.health.ui.fragment.phonebloodpressuresugar.PhoneBloodPressureSugarFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.health.views.BloodTopView
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import android.os.Bundle
import stubserver.AppServer
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Dashboards: the Whxm / Why / KS sugar skins, the CS and phone homes, and the BloodTopView menu. */
@RunWith(RobolectricTestRunner::class)
class DashboardActionsTest {
    @Before
    fun server() {
        // A BindException means the port is already taken, for example by a server started in an
        // earlier test in the same process. It is ignored so the test runs against whichever
        // server already listens there.
        try { AppServer.start(AppServer.DEFAULT_PORT) } catch (_: java.net.BindException) { }
    }

    /**
     * Blocks the test thread until both saves finish, and fails at once unless each one returns
     * ApiResult.Success, so later waits never race the writes.
     */
    private fun saveReadings() = runBlocking {
        val bp = KoinJavaComponent.get<BloodPressureViewModel>(BloodPressureViewModel::class.java)
        assertTrue(bp.addBloodPressureRecord("118", "76", "66") is ApiResult.Success)
        val bs = KoinJavaComponent.get<BloodSugarViewModel>(BloodSugarViewModel::class.java)
        // The sugar reading is stamped with the current local time in yyyy-MM-dd HH:mm:ss, so it
        // falls on today's calendar cell, which the calendar tests select and tap.
        val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        assertTrue(bs.addBloodSugarRecord("6.4", "0", date, "0") is ApiResult.Success)
    }

    /**
     * True if some dialog text contains the value as a substring before Screens.idleUntil gives
     * up, so "6.4" also matches a longer line that holds it.
     */
    private fun dialogShows(text: String) = Screens.idleUntil { Screens.dialogTexts().any { it.contains(text) } }

    /**
     * Collects the desc of each BloodStatusBean in the newest dialog's list. If the dialog holds
     * no RecyclerView, the null adapter fails the cast and the test ends with an exception.
     */
    private fun dialogLevels(): List<String?> {
        // Depth-first search: a RecyclerView is returned as it is, any other ViewGroup yields the
        // first match among its children in child order, and a plain view yields null.
        fun find(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        @Suppress("UNCHECKED_CAST")
        return (find(ShadowDialog.getLatestDialog().window!!.decorView)?.adapter as BaseQuickAdapter<BloodStatusBean, *>).data.map { it.desc }
    }

    /**
     * Clicks the view and returns the simple class name of the activity it started, or null if
     * none. The first nextStarted result is dropped so that only a start caused by this click is
     * compared.
     */
    private fun started(view: View): String? {
        Screens.nextStarted()
        view.performClick()
        // Work posted by the click runs during this pause, before the started intent is read.
        Screens.idle(100)
        // Only the part after the final dot is kept, so ".ui.activity.AboutUsActivity" and a fully
        // qualified name both reduce to "AboutUsActivity".
        return Screens.nextStarted()?.component?.shortClassName?.substringAfterLast('.')
    }

    /**
     * Taps the calendar's current day, which is where saveReadings puts both readings.
     */
    private fun tapToday(calendar: com.haibin.calendarview.CalendarView) =
        HealthBoardTest.tapDay(calendar, calendar.curYear, calendar.curMonth, calendar.curDay)

    @Test
    fun whxmSugarShowsTodaysLevelAndPressureLevelButtonShowsTable() {
        saveReadings()
        val bs = Screens.host(WhxmBloodSugarFragment())
        // The message lists every text under the view, so a failure shows what was on screen
        // instead of just false.
        assertTrue(Screens.texts(bs.requireView()).toString(), Screens.shows(bs.requireView(), "6.4", "血糖水平较高"))
        val bp = Screens.host(WhxmBloodPressureFragment())
        assertTrue(Screens.shows(bp.requireView(), "118"))
        // whxm_bp_level opens a dialog whose level list must include the stage-one hypertension
        // entry.
        bp.requireView().findViewById<View>(R.id.whxm_bp_level).performClick()
        assertTrue(dialogLevels().contains("高血压一期"))
        assertEquals("BloodPressureTestNewActivity", started(bp.requireView().findViewById(R.id.whxm_bp_test)))
    }

    @Test
    fun whyCalendarsShowSavedDaysAndTheirValues() {
        saveReadings()
        val bs = Screens.host(WhyBloodSugarFragment())
        // Waits until the saved sugar value reaches today's selected calendar entry before tapping
        // it. A tap made earlier could open a dialog without the value.
        assertTrue(Screens.idleUntil { bs.calendar().selectedCalendar.mmolNum == "6.4" })
        tapToday(bs.calendar())
        assertTrue(dialogShows("6.4"))
        val bp = Screens.host(WhyBloodPressureFragment())
        assertTrue(Screens.idleUntil { bp.calendar().selectedCalendar.sbpNum == "118" })
        tapToday(bp.calendar())
        assertTrue(dialogShows("118"))
        assertEquals("BloodPressureRecordActivity", started(bp.requireView().findViewById(R.id.why_bp_records)))
    }

    @Test
    fun ksSugarCalendarDatePickerAndTodayButton() {
        saveReadings()
        val ks = Screens.host(KSBloodSugarFragment())
        assertTrue(Screens.idleUntil { ks.calendar().selectedCalendar.mmolNum == "6.4" })
        tapToday(ks.calendar())
        assertTrue(dialogShows("6.4"))
        // Today's label is kept so the reset button can be checked against it after the picker has
        // changed it.
        val today = ks.binding.tvDate.text.toString()
        ks.binding.tvDate.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val day = LocalDate.now().minusDays(3)
        // DatePickerDialog months start at zero while LocalDate.monthValue starts at one, so March
        // (3) is passed as 2.
        picker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle(100)
        // The label is expected in LocalDate's ISO form: year, then two-digit month and day.
        assertEquals(day.toString(), ks.binding.tvDate.text.toString())
        ks.requireView().findViewById<View>(R.id.ks_bs_reset).performClick()
        assertEquals(today, ks.binding.tvDate.text.toString())
    }

    @Test
    fun ksPressureNextMonthOnlyBeforeTheCurrentMonth() {
        val ks = Screens.host(KSBloodPressureFragment())
        val month = ks.binding.monthText.text.toString()
        // On the current month, next must leave the label unchanged. The fixed 100 ms idle gives
        // any change time to show before the equality check.
        ks.requireView().findViewById<View>(R.id.ks_next).performClick()
        Screens.idle(100)
        assertEquals(month, ks.binding.monthText.text.toString())
        ks.requireView().findViewById<View>(R.id.ks_prev).performClick()
        // After stepping back one month, next is allowed again and must restore the original
        // label.
        assertTrue(Screens.idleUntil { ks.binding.monthText.text.toString() != month })
        ks.requireView().findViewById<View>(R.id.ks_next).performClick()
        assertTrue(Screens.idleUntil { ks.binding.monthText.text.toString() == month })
    }

    @Test
    fun csHomeTabsPickTheKindShownAndAdded() {
        saveReadings()
        val cs = Screens.host(CSHomeFragment())
        val root = cs.requireView()
        // Before any tab is touched, the add button targets pressure. Each later tab click
        // switches the add button to that tab's kind of record.
        assertEquals("AddBloodPressureRecordActivity", started(root.findViewById(R.id.cs_add)))
        root.findViewById<View>(R.id.cs_tab_bs).performClick()
        // The sugar tab must show the saved reading together with its unit.
        assertTrue(Screens.shows(root, "6.4 mmol/L"))
        assertEquals("AddBloodSugarRecordActivity", started(root.findViewById(R.id.cs_add)))
        root.findViewById<View>(R.id.cs_tab_bo).performClick()
        assertEquals("AddBloodOxygenRecordActivity", started(root.findViewById(R.id.cs_add)))
        root.findViewById<View>(R.id.cs_tab_bp).performClick()
    }

    @Test
    fun phoneTestButtonOpensTheTestAfterTheAd() {
        saveReadings()
        val f = Screens.host(PhoneBloodPressureSugarFragment())
        assertTrue(Screens.shows(f.requireView(), "118", "6.4"))
        assertEquals("BloodPressureTestNewActivity", started(f.requireView().findViewById(R.id.phone_test)))
    }

    @Test
    fun bloodTopMenuItemsOpenWhatTheyName() {
        val activity = Screens.open(AboutUsActivity::class.java)
        // Width and height -1 are MATCH_PARENT. Attaching the view to the decor view gives it a
        // window, so it can lay out and bind its rows.
        val top = BloodTopView(activity)
        (activity.window.decorView as ViewGroup).addView(top, ViewGroup.LayoutParams(-1, -1))
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
        // in button would then throw, so the test first waits for three bound rows.
        assertTrue(Screens.idleUntil { top.childCount == 3 })
        fun button(row: Int, id: Int) = top.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id)
        button(0, R.id.btn_add_record).performClick()
        Screens.idle(100)
        // Row 0's add button opens a chooser dialog. Its sugar entry must start the sugar form and
        // close the dialog.
        assertEquals("AddBloodSugarRecordActivity", started(ShadowDialog.getLatestDialog().findViewById(R.id.add_tip_bs)))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("BloodPressureTestNewActivity", started(button(1, R.id.btn_start_test)))
        // The list index is the row index: row 0 must explain a pressure level, row 1 a sugar
        // level and row 2 an oxygen level. The message names the level that is missing.
        listOf("高血压一期", "正常血糖", "血氧偏低").forEachIndexed { row, level ->
            button(row, R.id.tv_type_explain).performClick()
            assertTrue(level, dialogLevels().contains(level))
        }
    }

    @Test
    fun freeSugarRangePopupLoadsTheChosenPeriod() {
        // The only sugar reading is 20 days old. The value first reads 暂无 and only appears after
        // the one-month range is chosen.
        val date = LocalDateTime.now().minusDays(20).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        runBlocking { KoinJavaComponent.get<BloodSugarViewModel>(BloodSugarViewModel::class.java).addBloodSugarRecord("5.2", "0", date, "0") }
        val f = Screens.host(FreeBloodSugarFragment())
        assertTrue(Screens.idleUntil { f.binding.tvBloodSugar.text.toString() == "暂无" })
        f.binding.tvTimeRange.performClick()
        // The range menu is a PopupWindow, not a dialog, so the test finds it as the application
        // shadow's latest popup.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow.contentView.findViewById<View>(R.id.month1).performClick()
        assertTrue(Screens.idleUntil { f.binding.tvBloodSugar.text.toString() == "5.2" })
        assertEquals("近1个月", f.binding.tvTimeRange.text.toString())
        // Mode 0 is MODE_PRIVATE. commit() clears the blood_status_store preferences
        // synchronously, so nothing stored there is left when fbs_level is pressed.
        ApplicationProvider.getApplicationContext<android.app.Application>().getSharedPreferences("blood_status_store", 0).edit().clear().commit()
        val before = ShadowDialog.getLatestDialog()
        f.requireView().findViewById<View>(R.id.fbs_level).performClick()
        // Right after the click, the newest dialog is still the earlier one, so the click returns
        // before any new dialog exists. The next wait then finds the normal-sugar level in the
        // dialog that appears later.
        assertTrue("the click does not wait for the levels", ShadowDialog.getLatestDialog() === before)
        assertTrue(Screens.idleUntil { Screens.dialogTexts().contains("正常血糖") })
    }

    @Test
    fun vipEntriesFollowTheChannel() {
        assertTrue(Screens.idleUntil { Screens.host(FreeBloodSugarFragment()).binding.vipEntry.visibility == View.VISIBLE })
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The channel meta-data in the package info is replaced between hostings, so each fragment
        // hosted afterwards reads the new value.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData = Bundle().apply { putString("channel", "003") }
        val bp = Screens.host(FreeBloodPressureFragment())
        assertTrue(Screens.idleUntil { bp.binding.llBloodPressureVipContainer.visibility == View.VISIBLE })
        // The GONE checks are single reads rather than waits, so pending work first gets a fixed
        // 300 ms to run.
        Screens.idle(300)
        assertEquals("channel 003 hides the sugar test entry", View.GONE, bp.requireView().findViewById<View>(R.id.tv_vip).visibility)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData = Bundle().apply { putString("channel", "004") }
        val f = Screens.host(FreeBloodSugarFragment())
        Screens.idle(300)
        assertEquals(View.GONE, f.binding.vipEntry.visibility)
    }
}
