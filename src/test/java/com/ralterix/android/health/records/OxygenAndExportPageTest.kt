/*
 * Covers the blood oxygen record list reached from MineActivity, with its filter dialog, paging
 * and chart, and the two tabs of DataExportFragment. Oxygen readings are submitted to the test
 * server through fresh BloodOxygenViewModel instances. openFromMine clicks Mine's right text view
 * and follows the started activity, and rows reads the adapter's current list. filter drives
 * BloodOxygenFilterDialog by marking its items and setting its selections before confirm, and the
 * export test treats the resumed child fragment as the visible tab.
 */
package com.ralterix.android.health.records

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.health.R
import com.ralterix.android.health.adapter.BloodOxygenRecordAdapter
import com.ralterix.android.health.board.BoardTestSupport
import com.ralterix.android.health.board.BoardTestSupport.waitUntil
import com.ralterix.android.health.dialog.BloodOxygenFilterDialog
import com.ralterix.android.health.tools.Screens
import com.ralterix.android.health.ui.activity.BloodOxygenRecordActivity
import com.ralterix.android.health.ui.activity.ChartActivity
import com.ralterix.android.health.ui.activity.MineActivity
import com.ralterix.android.health.ui.fragment.BloodPressureRecordFragment
import com.ralterix.android.health.ui.fragment.BloodSugarRecordFragment
import com.ralterix.android.health.ui.fragment.DataExportFragment
import com.ralterix.android.health.veiwmodel.BloodOxygenViewModel
import com.ralterix.android.health.veiwmodel.BloodPressureViewModel
import com.ralterix.android.health.veiwmodel.BloodSugarViewModel
import com.ralterix.android.repository.ApiResult
import com.ralterix.android.repository.network.api.model.BloodOxygenBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Blood oxygen list, filter and chart opened from Mine; the data-export page's two tabs. */
@RunWith(RobolectricTestRunner::class)
class OxygenAndExportPageTest {
    @Before
    fun server() = BoardTestSupport.startServer()

    /**
     * Each rate is submitted through its own new ViewModel. The test stops at the first submit
     * that does not return ApiResult.Success.
     */
    private fun saveOxygen(vararg rates: String) = runBlocking {
        rates.forEach { assertTrue(BloodOxygenViewModel().submitRecord(it) is ApiResult.Success) }
    }

    private fun openFromMine(): BloodOxygenRecordActivity {
        val mine = Screens.open(MineActivity::class.java)
        mine.findViewById<View>(R.id.right_text_view).performClick()
        return Screens.follow() as BloodOxygenRecordActivity
    }

    private fun rows(activity: BloodOxygenRecordActivity): List<BloodOxygenBean> =
        (activity.findViewById<RecyclerView>(R.id.recyclerView).adapter as BloodOxygenRecordAdapter).data

    /**
     * range is an index into the first list, or negative to leave the period unselected. statuses
     * selects every second-list item whose value is in the set.
     */
    private fun filter(activity: BloodOxygenRecordActivity, range: Int, statuses: Set<Int>) {
        activity.findViewById<View>(R.id.rightTitleView).performClick()
        val dialog = ShadowDialog.getLatestDialog() as BloodOxygenFilterDialog
        if (range >= 0) dialog.firstAdapter.items[range].selected = true
        dialog.secondAdapter.items.filter { it.value in statuses }.forEach { it.selected = true }
        // selectedPosition and selectedItems are set from the adapters' marked items just before
        // confirm is clicked.
        dialog.selectedPosition = dialog.firstAdapter.selectedIndex()
        dialog.selectedItems = dialog.secondAdapter.selectedValues()
        dialog.confirmView.performClick()
    }

    @Test
    fun oxygenListFromMineNewestFirstAndFilterNarrows() {
        saveOxygen("98", "92", "97")
        val activity = openFromMine()
        assertTrue(waitUntil { rows(activity).size == 3 })
        // The readings were saved as 98, 92, 97. The list shows newest first, so it reads 97, 92,
        // 98.
        assertEquals(listOf("97", "92", "98"), rows(activity).map { it.rate })
        assertEquals("血氧记录", activity.findViewById<TextView>(R.id.backBaseTextView).text.toString())

        // Status value 0 alone, with no period, must leave only the 92 reading.
        filter(activity, -1, setOf(0))
        assertTrue(waitUntil { rows(activity).size == 1 })
        assertEquals("92", rows(activity)[0].rate)
        activity.findViewById<View>(R.id.ivFileExport).performClick()
        // The export dialog must name the status of the single row that is left.
        assertTrue(Screens.dialogTexts().contains("导出状态：" + rows(activity)[0].status_name))
    }

    @Test
    fun oxygenListLoadsNextPage() {
        // Twelve rates, 89 to 100, are saved in rising order. The first page holds 10 rows and
        // onLoadMore adds the other 2, so the list reads 100 down to 89.
        saveOxygen(*(1..12).map { (88 + it).toString() }.toTypedArray())
        val activity = openFromMine()
        assertTrue(waitUntil { rows(activity).size == 10 })
        activity.onLoadMore()
        assertTrue(waitUntil { rows(activity).size == 12 })
        assertEquals((100 downTo 89).map { it.toString() }, rows(activity).map { it.rate })
        // A separately built activity is recreated. Its ViewModel survives recreation, so a status
        // collector left by the destroyed instance would raise the subscription count above one.
        val rotated = Robolectric.buildActivity(BloodOxygenRecordActivity::class.java).setup()
        Screens.idle()
        rotated.recreate()
        Screens.idle()
        val vm = ViewModelProvider(rotated.get())[BloodOxygenViewModel::class.java]
        assertEquals("a rotated list leaves one load-state collector", 1, (vm.status as MutableSharedFlow<String>).subscriptionCount.value)
    }

    @Test
    fun chartOpensOnlyWithRangeAndShowsItsValues() {
        saveOxygen("96", "93")
        val activity = openFromMine()
        assertTrue(waitUntil { rows(activity).size == 2 })
        // The chart button is the parent of the title view.
        val chartButton = activity.findViewById<View>(R.id.title).parent as View
        chartButton.performClick()
        // With no period chosen, the chart button starts nothing.
        assertNull(Screens.nextStarted())

        // Period index 0 with no status keeps both rows.
        filter(activity, 0, emptySet())
        assertTrue(waitUntil { rows(activity).size == 2 })
        chartButton.performClick()
        val chart = Screens.follow() as ChartActivity
        assertTrue(waitUntil { chart.chart.values.isNotEmpty() })
        // The chart plots oldest first: 96 then 93, the reverse of the list.
        assertEquals(listOf(96f, 93f), chart.chart.values)
        // The rows are reversed to oldest first and each created_time is cut to characters 5 until
        // 16. Axis label i must equal entry i, so the chart's point count and order must match the
        // list.
        val shown = rows(activity).reversed().map { it.created_time!!.substring(5, 16) }
        assertEquals(shown, chart.chart.values.indices.map { chart.chart.axis!!.formatValue(it.toFloat()) })
    }

    @Test
    fun exportPageTabsShowSugarThenPressureRowsAndTheTabsStandard() {
        runBlocking {
            val sugar = KoinJavaComponent.get<BloodSugarViewModel>(BloodSugarViewModel::class.java)
            assertTrue(sugar.addBloodSugarRecord("6.4", "0", "", "0") is ApiResult.Success)
            val pressure = KoinJavaComponent.get<BloodPressureViewModel>(BloodPressureViewModel::class.java)
            assertTrue(pressure.addBloodPressureRecord("132", "85", "70") is ApiResult.Success)
        }
        // commitNow adds the page synchronously, so its tabs exist when they are read.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = DataExportFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val tabs = page.mDataBinding.tabLayout
        assertEquals(listOf("血糖记录", "血压记录"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The visible tab is taken to be the first child fragment in the resumed state.
        fun shown() = page.childFragmentManager.fragments.firstOrNull { it.isResumed }
        assertTrue(waitUntil { (shown() as? BloodSugarRecordFragment)?.mAdapter?.data?.size == 1 })
        assertEquals("6.4", (shown() as BloodSugarRecordFragment).mAdapter.data[0].mmol_num)

        page.mDataBinding.ivTips.performClick()
        // On the sugar tab, the tips dialog shows the sugar standard.
        assertTrue(Screens.idleUntil { Screens.dialogTexts().contains("正常成人空腹血糖<3.9mmol/L，糖尿病患者<3.9mmol/L") })
        // The dialog is dismissed before the tab switch. The last check requires the pressure
        // standard, with no low-sugar text among the dialog texts.
        ShadowDialog.getLatestDialog().dismiss()

        tabs.getTabAt(1)!!.select()
        assertTrue(waitUntil { (shown() as? BloodPressureRecordFragment)?.adapter?.data?.size == 1 })
        assertEquals("132", (shown() as BloodPressureRecordFragment).adapter.data[0].sbp_num)
        page.mDataBinding.ivTips.performClick()
        assertTrue(Screens.idleUntil { "正常血压" in Screens.dialogTexts() && "低血糖" !in Screens.dialogTexts() })
    }
}
