/*
 * Robolectric tests for dialog helpers shown over a bare FragmentActivity, using the plain
 * Application class from Config and AppTheme set on the activity. Time moves only when idle()
 * advances the main looper, so delayed dismissals and callbacks run inside those calls. The tests
 * cover the blood-sugar value dialog's truncation, colour and close button, a timed tip with its
 * callback, and a tip with mask 14. They also cover the hour the time wheel reports at local noon,
 * and the date picker refusing to confirm without a date.
 */
package com.ralterix.android.health

import android.app.Dialog
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog2.TipDialogKt
import app.util.time.DialogHelper
import com.ralterix.android.health.dialog.TimeSelectDialog
import com.ralterix.android.health.ui.BaseDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TipAndValueDialogsTest {

    private fun activity(): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }

    /**
     * Advances the main looper clock by ms and runs every task that falls due in that span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Reads a TextView's text by id; a missing id makes the call on text throw.
     */
    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    @Test
    fun dayValueDialogTruncatesToOneDecimalAndCloses() {
        DialogHelper.showBloodSugarValueDialog(activity(), Color.RED, "偏高", "5.68")
        val dialog = ShadowDialog.getLatestDialog()
        // "5.68" is shown as "5.6", not "5.7", so the value is cut after one decimal rather than
        // rounded.
        assertEquals("5.6", text(dialog, R.id.tv_bs_value))
        assertEquals("偏高", text(dialog, R.id.tv_bs_status))
        // The status text takes the colour passed in, here red.
        assertEquals(Color.RED, dialog.findViewById<TextView>(R.id.tv_bs_status).currentTextColor)
        dialog.findViewById<android.view.View>(R.id.iv_close_bs_value).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun tipClosesItselfAfterItsTimeThenRunsItsCallback() {
        var called = 0
        TipDialogKt.showTipWithCallback(activity(), "已保存", 800L) { called++ }
        val tip = ShadowDialog.getLatestDialog()
        assertEquals("已保存", text(tip, R.id.qmui_tip_content_id))
        assertTrue(tip.isShowing)
        idle(700)
        // With an 800 ms time, the tip is still showing at 700 ms and is gone by 900 ms.
        assertTrue(tip.isShowing)
        idle(200)
        assertFalse(tip.isShowing)
        // The callback ran exactly once, and only after the tip closed.
        assertEquals(1, called)
    }

    @Test
    fun maskFourteenForcesDefaultTimeAndDropsCallback() {
        var called = 0
        // A time of 0 with mask 14 still gives a default time: the tip is up at 1400 ms and gone
        // by 1600 ms, and the callback is never called.
        TipDialogKt.showTipWithDefaults(activity(), "请输入标题", 0L, { called++ }, 14)
        val tip = ShadowDialog.getLatestDialog()
        idle(1400)
        assertTrue(tip.isShowing)
        idle(200)
        assertFalse(tip.isShowing)
        assertEquals(0, called)
    }

    @Test
    fun timeDialogHandsOnTheHourItsWheelShowsAtNoon() {
        val zone = TimeZone.getDefault()
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Minutes east of UTC that make local time 12:30. For example, 09:10 UTC gives 750 - 550 =
        // 200. 15:00 UTC gives (750 - 900) % 1440 = -150, and adding 1440 then taking mod 1440
        // gives 1290. The result always stays in 0..1439.
        val toHalfPastNoon = ((750 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE)) % 1440 + 1440) % 1440
        // SimpleTimeZone takes its raw offset in milliseconds. Setting the JVM-wide default is why
        // the finally block restores the old zone.
        TimeZone.setDefault(SimpleTimeZone(toHalfPastNoon * 60_000, "noon"))
        try {
            val dialog = TimeSelectDialog()
            var picked = ""
            dialog.onConfirm = { picked = it }
            BaseDialogFragment.show(dialog, activity().supportFragmentManager)
            // idle(0) runs the tasks already queued so the dialog's view exists before confirm is
            // clicked.
            idle(0)
            dialog.viewBinding.btnConfirm.performClick()
            // The hour is the text between the first space and the first colon; at local 12:30 the
            // wheel hands on "0".
            assertEquals("12 o'clock is the wheel's 0", "0", picked.substringAfter(' ').substringBefore(':'))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun datePickerConfirmNeedsADate() {
        val host = activity()
        val picked = ArrayList<Date>()
        DialogHelper.showDatePickerDialog(host, null) { d: Date -> picked.add(d) }
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<android.view.View>(R.id.tv_sure).performClick()
        val tip = ShadowDialog.getLatestDialog()
        // Confirming with no date opens a separate tip dialog instead of closing the picker.
        assertNotSame(picker, tip)
        assertEquals("请选择时间", text(tip, R.id.qmui_tip_content_id))
        assertTrue(picker.isShowing)
        // The picker stays open and the callback is not called.
        assertTrue(picked.isEmpty())

        // A fixed epoch-millisecond value serves as the initial date; confirming must pass that
        // same Date back.
        val date = Date(1_700_000_000_000L)
        DialogHelper.showDatePickerDialog(host, date) { d: Date -> picked.add(d) }
        val second = ShadowDialog.getLatestDialog()
        second.findViewById<android.view.View>(R.id.tv_sure).performClick()
        assertFalse(second.isShowing)
        assertEquals(listOf(date), picked)
        // After a valid confirm, no further dialog is shown.
        assertSame(second, ShadowDialog.getLatestDialog())
    }
}
