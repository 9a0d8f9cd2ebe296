/*
 * Tests that readings entered on the add screens are stored by the AppServer started before each
 * test. Each screen is built with Robolectric, and a value is picked on its wheel adapter with
 * select(indexOf(value)). The save click then waits on isFinishing, because saving is asynchronous
 * and the screen finishes only once the request is done. Stored records are read back through
 * BoardTestSupport's view-model helpers, so each check covers what the screen sent and the status
 * kept with it. The combined-form test also checks the tips shown when validation rejects a save.
 */
package com.ralterix.android.health.board

import com.ralterix.android.health.board.BoardTestSupport.latestDialogTexts
import com.ralterix.android.health.board.BoardTestSupport.pressureReadings
import com.ralterix.android.health.board.BoardTestSupport.sugarReadings
import com.ralterix.android.health.board.BoardTestSupport.waitUntil
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodPressureRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.AddRecordActivity
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.health.views.gallery.IndexZhouTextAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Readings entered on the add screens reach the server with the status the app shows. */
@RunWith(RobolectricTestRunner::class)
class AddReadingTest {
    @Before
    fun server() = BoardTestSupport.startServer()

    @Test
    fun bloodPressureTwoReadingsSaved() {
        // Two readings are saved in turn, each on a freshly built screen.
        for ((sbp, dbp) in listOf(118 to 76, 150 to 95)) {
            val activity = Robolectric.buildActivity(AddBloodPressureRecordActivity::class.java).setup().get()
            val b = activity.mDataBinding
            (b.rvSbp.adapter as IndexZhouTextAdapter).let { it.select(it.indexOf(sbp)) }
            (b.rvDbp.adapter as IndexZhouTextAdapter).let { it.select(it.indexOf(dbp)) }
            b.tvSave.performClick()
            assertTrue(waitUntil { activity.isFinishing })
        }
        val saved = pressureReadings()
        // The list comes back newest first: 150/95, saved second, is listed first.
        assertEquals(listOf("150/95", "118/76"), saved.map { "${it.sbp_num}/${it.dbp_num}" })
        // Each reading keeps its own status name: the higher pair gets one level and the lower
        // pair another.
        assertEquals(listOf("高血压一期", "正常血压"), saved.map { it.status_name })
    }

    @Test
    fun bloodSugarTwoReadingsSaved() {
        // Wheel values are tenths of mmol/L, so 52 is stored as "5.2" and 85 as "8.5". Only the
        // second reading is switched to after meal.
        for ((tenths, afterMeal) in listOf(52 to false, 85 to true)) {
            val activity = Robolectric.buildActivity(AddBloodSugarRecordActivity::class.java).setup().get()
            val b = activity.mDataBinding
            if (afterMeal) b.tvAfterMeal.performClick()
            activity.zhouTextAdapter!!.select(activity.zhouTextAdapter!!.indexOf(tenths))
            b.tvSave.performClick()
            assertTrue(waitUntil { activity.isFinishing })
        }
        val saved = sugarReadings()
        // The values are compared as sets so that the server's order does not matter.
        assertEquals(setOf("5.2", "8.5"), saved.map { it.mmol_num }.toSet())
        // is_after_meal is 0 for the before-meal reading and 1 for the after-meal one.
        assertEquals(setOf(0, 1), saved.map { it.is_after_meal }.toSet())
    }

    @Test
    fun bloodOxygenShowsLevelAndSubmits() {
        val activity = Robolectric.buildActivity(AddBloodOxygenRecordActivity::class.java).setup().get()
        activity.zhouTextAdapter.select(activity.zhouTextAdapter.indexOf(92))
        assertEquals("92%", activity.mDataBinding.tvValue.text.toString())
        val lowText = activity.mDataBinding.tvStatus.text.toString()
        activity.zhouTextAdapter.select(activity.zhouTextAdapter.indexOf(98))
        val normalText = activity.mDataBinding.tvStatus.text.toString()
        // The status text read at 92 must differ from the one read at 98, so the level follows the
        // selected value.
        assertTrue(lowText != normalText)
        activity.mDataBinding.tvSubmit.performClick()
        assertTrue(waitUntil { activity.isFinishing })
        val list = runBlocking { BloodOxygenViewModel().fetchBloodPressureRecords(hashMapOf("page" to "1", "pageSize" to "10")) }
        // Only 98 is stored, because selecting 98 replaced 92 before submit.
        assertEquals(listOf("98"), list.map { it.rate })
        // The server keeps the same status text the screen showed for 98.
        assertEquals(normalText, list[0].status_name)
    }

    @Test
    fun combinedFormNeedsAFieldAndAPulseInRange() {
        val activity = Robolectric.buildActivity(AddRecordActivity::class.java).setup().get()
        val save = activity.findViewById<android.view.View>(com.ralterix.android.health.R.id.tv_record_save)
        save.performClick()
        // A condition that never holds just runs the looper for about 300 ms so the tip can
        // appear.
        waitUntil(300) { false }
        assertTrue(latestDialogTexts().contains("填写完至少一项后，才能保存数据"))
        // 49 is one below the 50-150 range that the second tip names.
        activity.mDataBinding.pulseEt.setText("49")
        save.performClick()
        waitUntil(300) { false }
        assertTrue(latestDialogTexts().contains("脉搏填写范围50-150"))
        // Neither rejected click stored a reading.
        assertTrue(pressureReadings().isEmpty())
        activity.mDataBinding.sbpTv.setText("125")
        activity.mDataBinding.dbpTv.setText("82")
        activity.mDataBinding.pulseEt.setText("72")
        save.performClick()
        assertTrue(waitUntil { activity.isFinishing })
        // Once all three fields are valid, exactly one reading is stored, with the typed
        // pressures.
        assertEquals(listOf("125/82"), pressureReadings().map { "${it.sbp_num}/${it.dbp_num}" })
    }
}
