/*
 * Exercises the knowledge and discover screens under Robolectric against the local AppServer,
 * started once for the whole class. An article opens through a click, and Screens.follow turns the
 * start request into a live activity. opensArticle then checks the article text against the asset
 * file that the intent names, and opensDiscoverDetail checks the detail title and the page its web
 * view loads. Fragments without a screen of their own are hosted in a bare FragmentActivity.
 * Paging tests drive the adapter's load-more module by hand and poll until the list size and the
 * page counter match what the server pages should give.
 */
package com.ralterix.android.health.tools

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ralterix.android.health.R
import com.ralterix.android.health.ui.MainActivity
import com.ralterix.android.health.ui.activity.DiscoverDetailActivity
import com.ralterix.android.health.ui.activity.DiscoverListActivity
import com.ralterix.android.health.ui.activity.KnowledgeClassroomActivity
import com.ralterix.android.health.ui.activity.KnowledgeDetailActivity
import com.ralterix.android.health.ui.fragment.DiscoverFragment
import com.ralterix.android.health.ui.fragment.KnowledgeFragment
import com.ralterix.android.health.ui.fragment.KnowledgeTypeListFragment
import com.ralterix.android.repository.network.api.model.DiscoverBean
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer

/** Knowledge topics and categories open their articles; the discover feed pages and opens its detail. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeDiscoverTest {
    companion object {
        @BeforeClass @JvmStatic fun up() { AppServer.start(AppServer.DEFAULT_PORT) }
        @AfterClass @JvmStatic fun down() { AppServer.stop() }
    }

    /**
     * Reads a bundled asset into a string using the default charset; use closes the stream even if
     * reading throws.
     */
    private fun assetText(path: String) =
        ApplicationProvider.getApplicationContext<android.app.Application>().assets.open(path).use { String(it.readBytes()) }

    /** Clicks [view]; the article screen it opens shows the title and the text of the asset it names. */
    private fun opensArticle(view: View): String {
        // Clears any earlier start request so follow picks up the one this click makes.
        Screens.nextStarted()
        view.performClick()
        val article = Screens.follow() as KnowledgeDetailActivity
        val title = article.intent.getStringExtra("title")!!
        val text = article.tvContent.text.toString()
        assertEquals(assetText(article.intent.getStringExtra("assetPath")!!), text)
        // The text must begin with the title and run more than 20 characters past it, so an asset
        // holding only the title fails; the text itself is the failure message.
        assertTrue(text, text.startsWith(title) && text.length > title.length + 20)
        assertEquals(title, article.binding.topBarLayout.titleView!!.text.toString())
        return title
    }

    /**
     * Unlike Screens.host, this version idles the looper for the default 300 ms after committing,
     * so the fragment's first load can settle before the caller reads views.
     */
    private fun <T : Fragment> host(fragment: T): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Screens.idle()
        return fragment
    }

    /**
     * Casts every item to DiscoverBean; an adapter holding another type throws ClassCastException.
     */
    private fun titles(adapter: BaseQuickAdapter<*, *>) = adapter.data.map { (it as DiscoverBean).title }

    private fun clickRow(rv: RecyclerView, position: Int) {
        // RecyclerView only binds holders for laid-out rows, so without the scroll and the 200 ms
        // idle a far position has no holder and the !! throws.
        rv.scrollToPosition(position)
        Screens.idle(200)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun opensDiscoverDetail(rv: RecyclerView, position: Int, title: String) {
        Screens.nextStarted()
        clickRow(rv, position)
        val detail = Screens.follow() as DiscoverDetailActivity
        assertEquals(title, detail.mDataBinding.tvTitle.text.toString())
        // Every discover detail is expected to load the same bundled protocols page, whichever
        // article was clicked; the next line confirms that asset exists and has a body.
        assertEquals("file:android_asset/html/protocols.html", shadowOf(detail.webView).lastLoadedUrl)
        assertTrue(assetText("html/protocols.html").contains("<body>"))
    }

    @Test
    fun knowledgeTabTopicsOpenTheirArticles() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = ArrayList<View>()
        main.window.decorView.findViewsWithText(tabs, "健康科普", View.FIND_VIEWS_WITH_TEXT)
        (tabs[0].parent as View).performClick()
        assertEquals(1, main.findViewById<ViewPager2>(R.id.pager).currentItem)
        assertTrue(Screens.idleUntil { main.supportFragmentManager.fragments.any { it is KnowledgeFragment } })
        val b = (main.supportFragmentManager.fragments.first { it is KnowledgeFragment } as KnowledgeFragment).dataBinding
        val topics = listOf(b.topic0, b.topic1, b.topic2, b.topic3, b.topic4, b.topic5, b.topic6, b.topic7)
        // Opens all eight topics in turn; each label must equal the title of the article it opens,
        // and eight distinct titles show that no two topics share an article.
        val shown = topics.map { opensArticle(it) }
        assertEquals(shown, topics.map { Screens.texts(it).single() })
        assertEquals("什么是血压？", shown[0])
        assertEquals("哪些原因会增加高血压的风险？", shown[7])
        assertEquals(8, shown.toSet().size)
    }

    @Test
    fun categoryListsItsItemsAndAnItemOpensItsArticle() {
        val fragment = KnowledgeTypeListFragment().apply { arguments = android.os.Bundle().apply { putInt("type", 2) } }
        val rv = host(fragment).dataBinding.recyclerView
        assertEquals(5, rv.adapter!!.itemCount)
        assertTrue(Screens.texts(rv).containsAll(listOf("什么是血氧？", "血氧低有哪些日常预防方法？")))
        // Position 1 already has a holder because host idled the list into layout; its row must
        // open the second article.
        assertEquals("血氧低有哪些日常预防方法？", opensArticle(rv.findViewHolderForAdapterPosition(1)!!.itemView))
    }

    @Test
    fun discoverFeedPagesRefreshesAndOpensAnArticle() {
        val f = host(DiscoverFragment())
        val adapter = f.adapter
        // Ten items with page at 2 mark the first page as loaded.
        assertTrue(Screens.idleUntil { adapter.data.size == 10 && f.page == 2 })
        assertEquals("如何正确测量血压", titles(adapter)[0])
        // Forces a load-more as if the list had scrolled to its end; two more items must arrive,
        // and then the module must report End.
        adapter.loadMoreModule.loadMoreToLoading()
        assertTrue(Screens.idleUntil { adapter.data.size == 12 })
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        // autoRefresh returns true when a refresh starts; once refreshing stops the list must be
        // back to 10 items, so a refresh replaces the list rather than appending to it.
        assertTrue(f.dataBinding.smartRefresh.autoRefresh())
        assertTrue(Screens.idleUntil { !f.dataBinding.smartRefresh.isRefreshing && adapter.data.size == 10 })
        // Holder positions count header rows, so headerLayoutCount is added to reach the first
        // data item.
        opensDiscoverDetail(f.dataBinding.rvList, adapter.headerLayoutCount, "如何正确测量血压")
    }

    @Test
    fun discoverListScreenPagesToTheEnd() {
        val screen = Screens.open(DiscoverListActivity::class.java)
        val adapter = screen.mAdapter
        assertTrue(Screens.idleUntil { adapter.data.size == 10 })
        // Unlike the discover fragment, this screen leaves the module at Complete after a full
        // first page, so a further page can still be requested.
        assertEquals(LoadMoreStatus.Complete, adapter.loadMoreModule.loadMoreStatus)
        adapter.loadMoreModule.loadMoreToLoading()
        // Two loaded pages leave page at 3; index 10 is the first item of the second page.
        assertTrue(Screens.idleUntil { adapter.data.size == 12 && screen.page == 3 })
        assertEquals("冬季血压为何容易升高", titles(adapter)[10])
        // headerLayoutCount + 11 reaches the last of the 12 data items, the second item of the
        // second page.
        opensDiscoverDetail(screen.mDataBinding.recyclerView, adapter.headerLayoutCount + 11, "血氧饱和度多少算正常")
    }

    @Test
    fun classroomTabsListTheirOwnArticles() {
        val screen = Screens.open(KnowledgeClassroomActivity::class.java)
        val adapter = screen.discoverAdapter
        assertTrue(Screens.idleUntil { adapter.data.size == 7 })
        assertTrue(titles(adapter).contains("如何正确测量血压"))
        screen.dataBinding.tvTab2.performClick()
        // Clicking tab 2 must replace the first tab's 7 articles with its own 5 rather than add to
        // them.
        assertTrue(Screens.idleUntil { adapter.data.size == 5 })
        assertEquals(listOf("空腹血糖与餐后血糖", "低血糖的识别与处理"), titles(adapter).take(2))
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
        opensDiscoverDetail(screen.dataBinding.recyclerView, adapter.headerLayoutCount, "空腹血糖与餐后血糖")
    }

    @Test
    fun loadMoreFailsWhileTheServerIsDownAndRetries() {
        val screen = Screens.open(DiscoverListActivity::class.java)
        val more = screen.mAdapter.loadMoreModule
        assertTrue(Screens.idleUntil { screen.mAdapter.data.size == 10 })
        // With the server stopped, the next page request fails; finally restarts it even when an
        // assertion throws, so later tests in the class still have a server.
        AppServer.stop()
        try {
            more.loadMoreToLoading()
            assertTrue(Screens.idleUntil { more.loadMoreStatus == LoadMoreStatus.Fail })
            // A failed load must leave both the list and the page counter unchanged, so the retry
            // asks for page 2 again.
            assertEquals(10, screen.mAdapter.data.size)
            assertEquals(2, screen.page)
        } finally {
            AppServer.start(AppServer.DEFAULT_PORT)
        }
        // The retry after the restart loads that same second page, bringing the list to 12.
        more.loadMoreToLoading()
        assertTrue(Screens.idleUntil { screen.mAdapter.data.size == 12 })
    }

    @Test
    fun detailShrinksLongTitles() {
        val intent = android.content.Intent(ApplicationProvider.getApplicationContext(), DiscoverDetailActivity::class.java)
            .putExtra("discoverBean", DiscoverBean("高血压患者日常生活中的八项注意"))
        val detail = Screens.open(DiscoverDetailActivity::class.java, intent)
        // textSize is in pixels; dividing it by scaledDensity gives sp, which must be 20 within
        // 0.01 for this long title.
        val size = detail.mDataBinding.tvTitle.textSize / detail.resources.displayMetrics.scaledDensity
        assertEquals(20f, size, 0.01f)
    }
}
