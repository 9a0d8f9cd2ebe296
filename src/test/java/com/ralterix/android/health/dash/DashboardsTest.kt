/*
 * Hosts each dashboard fragment variant after saving readings, and checks that the saved values
 * appear and that the add, calendar and record buttons start the expected activities. saveReadings
 * writes two pressure readings, 150/95 then 118/76, and one sugar reading of 6.4 dated now,
 * through the Koin ViewModels against the local AppServer. check is the shared path: host the
 * fragment, assert its texts, then click each id in map order and compare the started activity's
 * simple name. Some variants also drive range popups or calendars, or compare displayed counts
 * with totals fetched straight from the ViewModels.
 */
package com.ralterix.android.health.dash

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralterix.android.health.tools.Screens
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.fragment.*
import com.ralterix.android.health.ui.fragment.bloodandpressure.NewBloodPressureFragment
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import stubserver.AppServer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Dashboard variants hosted in a bare FragmentActivity show readings saved through the app's ViewModels. */
@RunWith(RobolectricTestRunner::class)
class DashboardsTest {
    @Before
    fun server() {
        // Ignoring BindException lets the test reuse a server that already holds the port.
        try { AppServer.start(AppServer.DEFAULT_PORT) } catch (_: java.net.BindException) { }
    }

    private fun saveReadings() = runBlocking {
        val bp = KoinJavaComponent.get<BloodPressureViewModel>(BloodPressureViewModel::class.java)
        // Two pressure readings are saved, so the page must count two and must show the second
        // one, 118/76, as the latest.
        assertTrue(bp.addBloodPressureRecord("150", "95", "72") is ApiResult.Success)
        assertTrue(bp.addBloodPressureRecord("118", "76", "66") is ApiResult.Success)
        val bs = KoinJavaComponent.get<BloodSugarViewModel>(BloodSugarViewModel::class.java)
        val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        assertTrue(bs.addBloodSugarRecord("6.4", "0", date, "0") is ApiResult.Success)
    }

    /**
     * Unlike started, this compares the fully qualified class name and reads the intent right
     * after the click without idling. It only fits buttons that start their activity
     * synchronously.
     */
    private fun clickOpens(view: View, type: Class<*>) {
        Screens.nextStarted()
        view.performClick()
        assertEquals(type.name, Screens.nextStarted()?.component?.className)
    }

    @Test
    fun bloodPressureSugarShowsLatestCountsAndRows() {
        saveReadings()
        val f = Screens.host(BloodPressureSugarFragment())
        val b = f.dataBinding
        // 共2次 is the count label for the two pressure readings. The message prints every text on
        // screen when a value is missing.
        assertTrue(Screens.texts(f.requireView()).toString(), Screens.shows(f.requireView(), "118", "76", "6.4", "共2次"))
        // Recycler child counts grow only once rows are bound, so this waits for both pressure
        // rows and the sugar row.
        assertTrue(Screens.idleUntil { b.rvBloodPressureRecycler.childCount >= 2 && b.rvBloodSugarRecycler.childCount >= 1 })
        clickOpens(b.sllBloodPressureAddRecordContainer, AddBloodPressureRecordActivity::class.java)
        clickOpens(b.sllBloodSugarAddRecordContainer, AddBloodSugarRecordActivity::class.java)
    }

    /**
     * Drops any earlier start, clicks, idles 100 ms, and returns the started activity's simple
     * name or null.
     */
    private fun started(view: View): String? {
        Screens.nextStarted()
        view.performClick()
        Screens.idle(100)
        return Screens.nextStarted()?.component?.shortClassName?.substringAfterLast('.')
    }

    /**
     * mapOf keeps insertion order, so the clicks run in the order they are written. Each click is
     * checked through started.
     */
    private fun check(f: Fragment, shown: List<String>, clicks: Map<Int, String>) {
        Screens.host(f)
        val root = f.requireView()
        assertTrue(Screens.texts(root).toString(), Screens.shows(root, *shown.toTypedArray()))
        clicks.forEach { (id, name) -> assertEquals(name, started(root.findViewById(id))) }
    }

    @Test
    fun sureAndFreeSugarAndHomeShowReadings() {
        saveReadings()
        check(SureBloodPressureFragment(), listOf("118", "6.4"), mapOf(R.id.sure_bp_add to "AddBloodPressureRecordActivity", R.id.sure_bs_add to "AddBloodSugarRecordActivity", R.id.sure_bp_calendar to "CalendarBPActivity"))
        check(FreeBloodSugarFragment(), listOf("6.4"), mapOf(R.id.fbs_add to "AddBloodSugarRecordActivity", R.id.fbs_calendar to "CalendarBSActivity"))
        check(HomeFragment(), listOf("118"), mapOf(R.id.tvHomeAdd to "AddRecordActivity"))
    }

    @Test
    fun freeWhctNewAndPhoneVariantsShowReadings() {
        saveReadings()
        val free = FreeBloodPressureFragment()
        check(free, listOf("118"), emptyMap())
        // llSelectData opens a PopupWindow of ranges. Its tv_week entry must carry the one-month
        // label, and choosing it must set selectedRange to 1.
        free.binding.llSelectData.performClick()
        val popup = org.robolectric.Shadows.shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow.contentView
        popup.findViewById<TextView>(R.id.tv_week).let { assertEquals("近一月", it.text.toString()); it.performClick() }
        assertEquals(1, free.selectedRange)
        assertEquals("AddBloodPressureRecordActivity", started(free.binding.sllBloodPressureAddRecordContainer))
        val whct = WhctBloodPressureFragment()
        check(whct, listOf("118"), emptyMap())
        // Both the systolic and the diastolic labels must appear as exact texts.
        assertTrue(Screens.texts(whct.requireView()).containsAll(listOf("收缩压", "舒张压")))
        assertEquals("BloodPressureRecordActivity", started(whct.binding.sllRecord))
        val whctBs = WhctBloodSugarFragment()
        check(whctBs, listOf("6.4"), emptyMap())
        // tv_0942 fills in later, so the test waits for any text there before it reads tv087c.
        assertTrue(Screens.idleUntil { whctBs.requireView().findViewById<TextView>(R.id.tv_0942).text.isNotEmpty() })
        assertEquals("血糖", whctBs.binding.tv087c.text.toString())
        val nbp = NewBloodPressureFragment()
        check(nbp, listOf("118", "6.4"), emptyMap())
        assertEquals("AddBloodPressureRecordActivity", started(nbp.mDataBinding.mustBpAddAny))
        val phone = HomePhoneFreeFragment()
        check(phone, listOf("118"), emptyMap())
        // The expected counts come from the ViewModels over the same seven-day dayRange. The check
        // therefore follows whatever the server holds rather than a fixed number.
        val (start, end) = app.util.time.DateFormatUtil.dayRange(7L)
        val bpTotal = runBlocking { (KoinJavaComponent.get<BloodPressureViewModel>(BloodPressureViewModel::class.java).getBloodPressureInfo(start, end) as ApiResult.Success).data.total_count }
        val bsTotal = runBlocking { (KoinJavaComponent.get<BloodSugarViewModel>(BloodSugarViewModel::class.java).getBloodPressureSugarInfo(start, end) as ApiResult.Success).data.total_count }
        val pb = phone.mDataBinding
        // Counts are shown with a 次 suffix, so a total of 3 must read "3次". The latest sugar value
        // only has to parse as a number.
        assertTrue(Screens.idleUntil { pb.tvStatFirst.text.toString() == "${bpTotal}次" && pb.allCount.text.toString() == "${bsTotal}次" && pb.tvLatestBs.text.toString().toDoubleOrNull() != null })
    }

    @Test
    fun whxmWhyKsCsAndPhoneVariantsShowReadings() {
        saveReadings()
        check(WhxmBloodPressureFragment(), listOf("118"), mapOf(R.id.whxm_bp_add to "AddBloodPressureRecordActivity"))
        check(WhyBloodPressureFragment(), listOf("118"), mapOf(R.id.why_bp_add to "AddBloodPressureRecordActivity"))
        val ks = Screens.host(KSBloodPressureFragment())
        // The ks pressure calendar must select a day that carries the saved 118 before its month
        // is stepped back.
        assertTrue(Screens.idleUntil { ks.binding.calendarView.selectedCalendar.sbpNum == "118" })
        val month = ks.binding.monthText.text.toString()
        ks.requireView().findViewById<View>(R.id.ks_prev).performClick()
        assertTrue(Screens.idleUntil { ks.binding.monthText.text.toString() != month })
        check(CSHomeFragment(), listOf("118"), mapOf(R.id.cs_add to "AddBloodPressureRecordActivity"))
        check(com.ralterix.android.health.ui.fragment.phonebloodpressuresugar.PhoneBloodPressureSugarFragment(), listOf("118"), emptyMap())
    }
}
