/*
 * Exercises HomeFragment's sugar and pressure range tabs, its record buttons, the combined level
 * dialog and the step counter under Robolectric, against the local AppServer. The range test saves
 * a single sugar reading 20 days old so the week and month tabs give different totals. It then
 * checks that the record buttons pass the chosen tab on to the record pages. The step test
 * installs a shadow step sensor, grants the activity-recognition permission between two clicks,
 * and feeds a sensor event to the registered listener.
 */
package com.ralterix.android.health.dash

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ralterix.android.health.R
import com.ralterix.android.health.tools.Screens
import com.ralterix.android.health.ui.fragment.HomeFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import stubserver.AppServer
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** HomeFragment: sugar range tabs, record buttons, combined level dialog and the step counter. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @Before
    fun server() {
        try { AppServer.start(AppServer.DEFAULT_PORT) } catch (_: java.net.BindException) { }
    }

    /**
     * Reads the total shown on screen, or -1 while it is not a number, so waiting for total >= 0
     * waits for the first load.
     */
    private fun total(f: HomeFragment) = f.mDataBinding.tvTotalCount.text.toString().toIntOrNull() ?: -1

    @Test
    fun sugarTabsChangeCountsAndRecordsOpenChosenRange() {
        val bs = KoinJavaComponent.get<BloodSugarViewModel>(BloodSugarViewModel::class.java)
        // A reading 20 days back lies inside the month range but outside the week range, so the
        // month total must exceed the week total.
        val old = LocalDateTime.now().minusDays(20).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        assertTrue(runBlocking { bs.addBloodSugarRecord("5.2", "0", old, "0") } is ApiResult.Success)
        val f = Screens.host(HomeFragment())
        val b = f.mDataBinding
        assertTrue(Screens.idleUntil { total(f) >= 0 })
        val week = total(f)
        b.tvSugarRangeSecond.performClick()
        assertTrue(Screens.idleUntil { total(f) > week })
        val month = total(f)
        b.tvSugarRangeFirst.performClick()
        // Switching back must restore each tab's own count, which shows that the total follows the
        // selected tab.
        assertTrue("week tab", Screens.idleUntil { total(f) == week })
        b.tvSugarRangeSecond.performClick()
        assertTrue(Screens.idleUntil { total(f) == month })
        Screens.nextStarted()
        f.requireView().findViewById<TextView>(R.id.tvHomeBsRecords).performClick()
        val sugar = Screens.nextStarted()!!
        // dateChoose carries the tab index counted from zero. The sugar tabs were left on the
        // second tab, which gives 1, and the third pressure tab gives 2.
        assertEquals("BloodSugarRecordActivity" to 1, sugar.component!!.shortClassName.substringAfterLast('.') to sugar.getIntExtra("dateChoose", -1))
        b.tvPressureRangeThird.performClick()
        f.requireView().findViewById<TextView>(R.id.tvHomeBpRecords).performClick()
        val pressure = Screens.nextStarted()!!
        assertEquals("BloodPressureRecordActivity" to 2, pressure.component!!.shortClassName.substringAfterLast('.') to pressure.getIntExtra("dateChoose", -1))
    }

    @Test
    fun levelDialogAndStepCounter() {
        val f = Screens.host(HomeFragment())
        val root = f.requireView()
        root.findViewById<TextView>(R.id.ivHomeLevel).performClick()
        assertTrue(Screens.idleUntil { ShadowDialog.getLatestDialog() != null })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The dialog gets an exact 1080 by 1920 measure and layout before its texts are collected.
        dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        dialog.layout(0, 0, 1080, 1920)
        val levels = Screens.texts(dialog)
        assertTrue(levels.toString(), levels.containsAll(listOf("高血压二期", "正常血糖")) && levels.any { it.startsWith("空腹血糖3.9~6.1mmol/L") })
        val manager = f.requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(manager).addSensor(sensor)
        val steps = root.findViewById<TextView>(R.id.tvHomeSteps)
        steps.performClick()
        // Without the permission, the first click only requests ACTIVITY_RECOGNITION, as a single
        // requested permission.
        assertEquals(Manifest.permission.ACTIVITY_RECOGNITION, shadowOf(f.requireActivity()).lastRequestedPermission?.requestedPermissions?.single())
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        steps.performClick()
        Screens.idle(100)
        // After the grant, the second click must register the fragment itself as the listener for
        // the added sensor.
        assertTrue(shadowOf(manager).hasListener(f, sensor))
        // A step-counter event with value 1234 must show up as today's step text.
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(1234f)).build())
        assertTrue(Screens.shows(root, "今日步数 1234"))
    }
}
