/*
 * Checks three standalone tool screens under Robolectric with the AppServer running for the class:
 * the BMI calculator, the glow stick switch and the clock. Each test opens its activity through
 * Screens.open and works on views looked up by id.
 */
package com.ralterix.android.health.tools

import android.widget.TextView
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.BmiActivity
import com.ralterix.android.health.ui.activity.ClockActivity
import com.ralterix.android.health.ui.activity.GlowStickActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.AppServer

@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun up() { AppServer.start(AppServer.DEFAULT_PORT) }
        @AfterClass @JvmStatic fun down() { AppServer.stop() }
    }

    @Test
    fun bmiOfTwoInputsAndEmptyFieldTip() {
        val bmi = Screens.open(BmiActivity::class.java)
        val start = bmi.findViewById<android.view.View>(R.id.mustStartBmiAny)
        bmi.findViewById<TextView>(R.id.mustHeight).text = "170"
        start.performClick()
        // With the weight field still empty, pressing start must raise a dialog tip rather than
        // show a value.
        assertTrue(Screens.dialogTexts().contains("请输入体重！"))
        bmi.findViewById<TextView>(R.id.mustWeight).text = "65"
        start.performClick()
        // 65 / 1.70² = 22.49, shown rounded to one decimal as 22.5.
        assertEquals("22.5", bmi.findViewById<TextView>(R.id.mustBmiValue).text.toString())
    }

    @Test
    fun glowStickToggles() {
        val glow = Screens.open(GlowStickActivity::class.java)
        val switch = glow.findViewById<TextView>(R.id.tvGlowSwitch)
        // The first click turns the glow on and the label must change; the second click turns it
        // off again.
        switch.performClick()
        assertTrue(glow.isGlowOn)
        assertEquals("关闭", switch.text.toString())
        switch.performClick()
        assertFalse(glow.isGlowOn)
    }

    @Test
    fun clockShowsTheTime() {
        val clock = Screens.open(ClockActivity::class.java)
        Screens.idle()
        val time = clock.findViewById<TextView>(R.id.tvClockTime).text.toString()
        // The clock must show three two-digit parts separated by colons; the shown text is the
        // failure message.
        assertTrue(time, Regex("\\d{2}:\\d{2}:\\d{2}").matches(time))
    }
}
