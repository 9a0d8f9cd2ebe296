/*
 * Robolectric tests that host SportFragment in a plain FragmentActivity and drive its views
 * directly. Each test first calls host(), which attaches the fragment synchronously so that its
 * binding and view exist as soon as the call returns. The first test types amounts into two rows,
 * checks the kcal each row shows, and checks that clearing one row resets only that row. The
 * second clicks a tip button and reads the texts of the screen it starts through Screens.
 */
package com.ralterix.android.health

import androidx.fragment.app.FragmentActivity
import com.ralterix.android.health.tools.Screens
import com.ralterix.android.health.ui.activity.KnowledgeActivity
import com.ralterix.android.health.ui.fragment.SportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** SportFragment, hosted bare, turns amounts into kcal, clears a row and opens a sport's tips. */
@RunWith(RobolectricTestRunner::class)
class SportCalorieTest {
    private fun host(): SportFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SportFragment()
        // commitNow, not commit, so the fragment's view is created before the test reads the
        // binding, without idling the looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun twoAmountsGiveTheirKcalAndClear() {
        val fragment = host()
        val b = fragment.binding
        // Typing into the inputs is enough to update the kcal texts; no button press is needed.
        b.etFirstInput.setText("2")
        b.etFifthInput.setText("2")
        assertEquals("240 kcal", b.tvCalorie1.text.toString())
        assertEquals("15.4 kcal", b.tvCalorie5.text.toString())
        fragment.requireView().findViewById<android.view.View>(R.id.sportClear1).performClick()
        assertEquals("", b.etFirstInput.text.toString())
        // The reset texts read "0kcal" with no space, unlike the computed values, so the exact
        // strings matter.
        assertEquals("0kcal", b.tvCalorie1.text.toString())
        assertEquals("0kcal", b.tvFirstKcal.text.toString())
        // The fifth row still shows 15.4 kcal, so clearing the first row leaves the other rows
        // alone.
        assertEquals("15.4 kcal", b.tvCalorie5.text.toString())
    }

    @Test
    fun tipsButtonOpensThatSportsKnowledge() {
        val fragment = host()
        Screens.nextStarted()
        fragment.requireView().findViewById<android.view.View>(R.id.sportTip1).performClick()
        val tips = Screens.follow() as KnowledgeActivity
        // The started intent carries 1 under "ad" for the first tip button, and 0 is the fallback
        // if the extra is missing.
        assertEquals(1, tips.intent.getIntExtra("ad", 0))
        val shown = Screens.screenTexts(tips)
        val intro = shown.indexOfFirst { it.startsWith("跑步是一种受欢迎的有氧运动") }
        // The text after the intro must be a numbered list that reaches at least item 10; on
        // failure the message prints every shown text.
        assertTrue(shown.toString(), shown.contains("跑步小知识") && intro >= 0 && shown[intro + 1].run { startsWith("跑步\n1.") && contains("\n10.") })
        assertTrue(shown.toString(), shown.none { it == "徒步" || it == "跳绳" || it == "羽毛球" || it == "篮球" })
    }
}
