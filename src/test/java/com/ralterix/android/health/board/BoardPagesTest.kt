/*
 * Tests for the blood-sugar and blood-oxygen pages of the health board, each reached by clicking
 * an option on the board inside MainActivity. Readings are first saved through the add screens
 * against AppServer, which is started before each test. MainActivity is built afterwards, so each
 * page loads data that is already stored. page() finds the board, clicks the chosen option and
 * waits for that child page to be resumed. The tests then check the records and day values each
 * page shows, the level tables, and the VIP screen it opens.
 */
package com.ralterix.android.health.board

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralterix.android.health.R
import com.ralterix.android.health.board.BoardTestSupport.latestDialogTexts
import com.ralterix.android.health.board.BoardTestSupport.waitUntil
import com.ralterix.android.health.tools.Screens.nextStarted
import com.ralterix.android.health.ui.MainActivity
import com.ralterix.android.health.ui.activity.AddBloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.AddBloodSugarRecordActivity
import com.ralterix.android.health.ui.activity.VipBenefitsActivity
import com.ralterix.android.health.ui.fragment.BloodOxygenFragment
import com.ralterix.android.health.ui.fragment.BloodSugarFragment
import com.ralterix.android.health.ui.fragment.HealthyBoardFragment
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

/** The BS and BO pages of the health board, reached from the main screen. */
@RunWith(RobolectricTestRunner::class)
class BoardPagesTest {
    @Before
    fun server() = BoardTestSupport.startServer()

    /**
     * Fails its assertions if the board or the requested page does not appear within waitUntil's
     * default 20 s; the option lambda must pick a view whose click shows that page.
     */
    private fun <T : Fragment> page(main: MainActivity, type: Class<T>, option: (HealthyBoardFragment) -> View): T {
        assertTrue(waitUntil { main.supportFragmentManager.fragments.any { it is HealthyBoardFragment } })
        val board = main.supportFragmentManager.fragments.first { it is HealthyBoardFragment } as HealthyBoardFragment
        option(board).performClick()
        assertTrue(waitUntil { board.childFragmentManager.fragments.any { type.isInstance(it) && it.isResumed } })
        // Only a resumed child is taken, so a page that has been added but is not in front is
        // skipped.
        return type.cast(board.childFragmentManager.fragments.first { type.isInstance(it) && it.isResumed })!!
    }

    /**
     * Saves one sugar reading in tenths of mmol/L, switched to after meal when afterMeal is true,
     * and waits until the add screen finishes.
     */
    private fun saveSugar(tenths: Int, afterMeal: Boolean) {
        val add = Robolectric.buildActivity(AddBloodSugarRecordActivity::class.java).setup().get()
        if (afterMeal) add.mDataBinding.tvAfterMeal.performClick()
        add.zhouTextAdapter!!.select(add.zhouTextAdapter!!.indexOf(tenths))
        add.mDataBinding.tvSave.performClick()
        assertTrue(waitUntil { add.isFinishing })
    }

    @Test
    fun sugarPageShowsReadingsOfTheMealTimeAndOpensVip() {
        saveSugar(52, false)
        // One reading on each side of the meal toggle: 5.2 before meal and 8.5 after.
        saveSugar(85, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = page(main, BloodSugarFragment::class.java) { it.mDataBinding.tvBloodSugar }
        val records = page.mDataBinding.root.findViewById<TextView>(R.id.tv_bs_records_list)
        assertTrue(waitUntil { records.text.contains("5.2 mmol/L") })
        // The before-meal view shows 5.2 and not the after-meal 8.5.
        assertFalse(records.text.contains("8.5"))
        page.mDataBinding.tvAfterMeal.performClick()
        // After the toggle, the list shows only 8.5; the message prints the list text on failure.
        assertTrue(records.text.toString(), waitUntil { records.text.contains("8.5 mmol/L") && !records.text.contains("5.2") })
        // The preferences file blood_status_store is emptied before the level click.
        main.getSharedPreferences("blood_status_store", 0).edit().clear().commit()
        val before = ShadowDialog.getLatestDialog()
        page.mDataBinding.root.findViewById<View>(R.id.iv_bs_level).performClick()
        // Right after the click the latest dialog is unchanged, so the level table appears only
        // after its loading has run.
        assertTrue("the click does not wait for the levels", ShadowDialog.getLatestDialog() === before)
        assertTrue(latestDialogTexts().toString(), waitUntil(1000) { latestDialogTexts().containsAll(listOf("低血糖", "正常血糖")) })
        page.mDataBinding.root.findViewById<View>(R.id.tv_bs_vip).performClick()
        // nextStarted returns the intent of the activity started by the VIP click.
        assertEquals(VipBenefitsActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun oxygenPageShowsTheMonthAndTheDayValue() {
        val add = Robolectric.buildActivity(AddBloodOxygenRecordActivity::class.java).setup().get()
        add.zhouTextAdapter.select(add.zhouTextAdapter.indexOf(92))
        add.mDataBinding.tvSubmit.performClick()
        assertTrue(waitUntil { add.isFinishing })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = page(main, BloodOxygenFragment::class.java) { it.mDataBinding.tvBloodOxygen }
        val latest = page.binding!!.root.findViewById<TextView>(R.id.tv_bo_latest)
        assertTrue(waitUntil { latest.text.contains("92%") })
        val now = Calendar.getInstance()
        val shown = ShadowDialog.getShownDialogs().size
        // Picks a day of this month other than today, normally day 1 or day 2 when today is the
        // 1st, so the tapped day holds no reading.
        HealthBoardTest.tapDay(page.calendar(), now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, if (now.get(Calendar.DAY_OF_MONTH) == 1) 2 else 1)
        waitUntil(300) { false }
        // The shown-dialog count is unchanged, so tapping a day without a reading opens nothing.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        HealthBoardTest.tapDay(page.calendar(), now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH))
        // Tapping today opens a dialog with the day's level name and its 92% value.
        assertTrue(waitUntil(1000) { latestDialogTexts().containsAll(listOf("血氧偏低", "92%")) })
        page.binding!!.root.findViewById<View>(R.id.iv_bo_level).performClick()
        // The level button's table lists both the low and the normal oxygen levels.
        assertTrue(waitUntil(1000) { latestDialogTexts().containsAll(listOf("血氧偏低", "血氧正常")) })
    }
}
