/*
 * Checks the food guide under Robolectric against the local AppServer, which the companion starts
 * once before the class and stops after it. Each test opens FoodActivity, or hosts FoodFragment or
 * FoodHomeFragment in a bare FragmentActivity, then polls Screens.idleUntil until network-loaded
 * data arrives, because lists fill asynchronously. The private helpers find the FoodFragment for a
 * category uuid, read the food names in its adapter, and test whether a tab's custom title is
 * white, which the tests use to tell which tab is selected. Category uuids such as grain, fruit
 * and meat, and every expected name and number, come from the server's answers.
 */
package com.ralterix.android.health.tools

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.activity.FoodActivity
import com.ralterix.android.health.ui.activity.FoodDetailActivity
import com.ralterix.android.health.ui.fragment.FoodFragment
import com.ralterix.android.health.ui.fragment.FoodHomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.AppServer

/** Food categories as tabs, each listing its foods; a food's detail shows its values. */
@RunWith(RobolectricTestRunner::class)
class FoodGuideTest {
    companion object {
        @BeforeClass @JvmStatic fun up() { AppServer.start(AppServer.DEFAULT_PORT) }
        @AfterClass @JvmStatic fun down() { AppServer.stop() }
    }

    /**
     * Searches the activity's own fragments first, then one level down in each fragment's child
     * manager, so pages nested inside a hosting fragment are found as well (as in the
     * home-fragment test). It returns null while no page with that uuid exists yet.
     */
    private fun FragmentActivity.page(uuid: String) = supportFragmentManager.fragments.filterIsInstance<FoodFragment>().firstOrNull { it.typeUuid == uuid }
        ?: supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FoodFragment>().firstOrNull { it.typeUuid == uuid }

    /**
     * Null while no page exists, so a comparison against a list fails and idleUntil keeps polling
     * instead of throwing.
     */
    private fun FragmentActivity.foods(uuid: String) = page(uuid)?.adapter?.data?.map { it.name }

    private fun TabLayout.titleWhite(i: Int): Boolean {
        val view = getTabAt(i)!!.customView!!
        // The custom view is either the title TextView itself or a group whose first child is the
        // title; any other layout fails with a cast or null error.
        val title = view as? TextView ?: (view as ViewGroup).getChildAt(0) as TextView
        return title.currentTextColor == Color.WHITE
    }

    @Test
    fun categoriesAreTabsAndEachListsItsFoods() {
        val food = Screens.open(FoodActivity::class.java)
        val tabs = food.mDataBinding.tabLayout
        // Tabs are built from the server's category list, so the count only reaches 4 after that
        // response.
        assertTrue(Screens.idleUntil { tabs.tabCount == 4 })
        assertEquals(listOf("谷薯类", "蔬菜类", "水果类", "肉蛋类"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(Screens.idleUntil { food.foods("grain") == listOf("燕麦", "白米饭") })
        val grain = food.page("grain")!!
        assertFalse(Screens.texts(grain.dataBinding.rvList).contains("暂无数据"))
        // End means the adapter will not ask for any further page of this category.
        assertEquals(LoadMoreStatus.End, grain.adapter.loadMoreModule.loadMoreStatus)
        // Calls onRefresh directly to reload from the first page; page must read 2 again and the
        // list must still hold the same two foods, not a doubled list.
        grain.onRefresh(grain.dataBinding.smartRefresh)
        assertTrue(Screens.idleUntil { grain.page == 2 })
        assertEquals(listOf("燕麦", "白米饭"), food.foods("grain"))
        // Selecting tab index 2 must move the view pager to the same index and make that tab's
        // title the only white one.
        tabs.getTabAt(2)!!.select()
        assertTrue(Screens.idleUntil { food.foods("fruit") == listOf("苹果", "西瓜") })
        assertEquals(2, food.mDataBinding.viewPager.currentItem)
        assertEquals(listOf(false, false, true, false), (0 until 4).map { tabs.titleWhite(it) })
    }

    @Test
    fun tappingAFoodShowsItsValues() {
        val food = Screens.open(FoodActivity::class.java)
        assertTrue(Screens.idleUntil { food.foods("grain")?.size == 2 })
        val rows = food.page("grain")!!.dataBinding.rvList
        // Each row shows the food's values next to its name; 338 and 55 reappear on the detail
        // screen as the toolbar calories and the GI field.
        assertTrue(Screens.idleUntil { Screens.texts(rows).containsAll(listOf("燕麦", "338", "55")) })
        // Drains any earlier start request so that Screens.follow opens the activity this click
        // starts.
        Screens.nextStarted()
        val holder = rows.findViewHolderForAdapterPosition(0)!!
        holder.itemView.performClick()
        val detail = Screens.follow() as FoodDetailActivity
        val b = detail.mDataBinding
        assertTrue(Screens.idleUntil { b.tvFoodName.text.toString() == "燕麦" })
        assertEquals("338千卡", detail.findViewById<TextView>(R.id.toolbar_title).text.toString())
        // Ten detail fields in a fixed order; only the standard portion keeps a unit, and the
        // others are bare numbers.
        assertEquals(listOf("55", "61.6", "25", "10.1", "0.2", "0.1", "2.1", "27", "0", "50克"),
            listOf(b.tvGi, b.tvCarbohydrate, b.tvPurine, b.tvProtein, b.tvFat, b.tvSfa, b.tvNatrium, b.tvCalcium, b.tvAlcohol, b.tvStandardPortion).map { it.text.toString() })
        assertEquals(listOf("控糖提示", "适合控糖人群作主食的一部分。"), listOf(b.tvSugarControlPromptTitle, b.tvSugarControlPrompt).map { it.text.toString() })
    }

    @Test
    fun categoryWithoutFoodsShowsEmptyTip() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = FoodFragment().apply { arguments = android.os.Bundle().apply { putString("uuid", "none") } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // page reaching 2 shows that the first request finished even though it brought nothing, so
        // emptiness is checked only after loading.
        assertTrue(Screens.idleUntil { page.page == 2 })
        assertEquals(0, page.adapter.data.size)
        assertTrue(Screens.texts(page.dataBinding.rvList).contains("暂无数据"))
    }

    @Test
    fun homeFragmentShowsCategoryTabsAndFoods() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = FoodHomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        assertTrue(Screens.idleUntil { home.dataBinding.tabLayout.tabCount == 4 })
        // Before any tab is selected, the first tab counts as selected.
        assertTrue(home.dataBinding.tabLayout.titleWhite(0))
        home.dataBinding.tabLayout.getTabAt(3)!!.select()
        assertEquals(listOf(false, false, false, true), (0 until 4).map { home.dataBinding.tabLayout.titleWhite(it) })
        assertTrue(Screens.idleUntil { host.foods("meat") == listOf("鸡蛋") })
    }
}
