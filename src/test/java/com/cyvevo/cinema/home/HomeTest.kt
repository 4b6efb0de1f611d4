/*
 * Drives the Home tab of MainActivity and VideoListActivity against the local Backend rule's
 * server. Helpers find the pager's pages, read list names, tap tabs by text, and fake a
 * pull-to-refresh. restartBackend stops the server and restarts it on the same port, optionally
 * with an empty banner list, so failure and recovery can be tested mid-screen. The tests check tab
 * order, banner and recommend rows, filters that reload page one, paging from 20 to 22 items,
 * retry after a failed page, and refresh.
 */
package com.cyvevo.cinema.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.angcyo.tablayout.DslTabLayout
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.account.Backend
import com.cyvevo.cinema.model.VideoBean
import com.cyvevo.cinema.ui.main.MainActivity
import com.cyvevo.cinema.ui.main.SearchResultActivity
import com.cyvevo.cinema.ui.main.VideoDetailActivity
import com.cyvevo.cinema.ui.main.VideoListActivity
import com.cyvevo.cinema.ui.main.fragment.HomeFragment
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

/** Home tab: category tabs, recommend page, category pages with filters and paging, the "more" list. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val backend = Backend()

    /**
     * Waits for more than one tab, meaning the category reply has added its tabs after the
     * recommend tab.
     */
    private fun home(): HomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment
        TestSupport.waitUntil { home.requireView().requireViewById<DslTabLayout>(R.id.tabHome).childCount > 1 }
        return home
    }

    /** The page the pager shows at [index] (FragmentPagerAdapter's tag), after switching to it. */
    private fun page(home: HomeFragment, index: Int): Fragment {
        // The pager only creates a page near its current item, so the test switches to it first
        // and then waits for its fragment view.
        home.requireView().requireViewById<ViewPager>(R.id.vpHome).currentItem = index
        var page: Fragment? = null
        TestSupport.waitUntil {
            // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", which
            // is how the page is found without reaching into the adapter.
            page = home.childFragmentManager.findFragmentByTag("android:switcher:${R.id.vpHome}:$index")
            page?.view != null
        }
        return page!!
    }

    /**
     * Reads the adapter's data list, not the views, so the count covers loaded items only, without
     * header or footer rows.
     */
    private fun names(list: RecyclerView): List<String?> =
        (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as VideoBean).vod_name }

    /**
     * Matches a tab by its exact text and throws when none matches.
     */
    private fun tab(tabs: DslTabLayout, text: String): View =
        (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { (it as TextView).text == text }

    /** A pull on [layout]: the spinner shows and the screen's refresh listener runs, as SwipeRefreshLayout does. */
    private fun pull(layout: SwipeRefreshLayout) {
        // Setting isRefreshing from code does not call the refresh listener, so the private
        // mListener is read by reflection and called directly.
        layout.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Scrolls [list] to its end with the backend down, so the next page fails, then taps the footer to retry it. */
    private fun failNextPageThenRetry(list: RecyclerView) {
        // A function, not a value, because the footer holder changes as the list rebinds.
        val footer = { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView }
        restartBackend {
            // With the server down, scrolling to the end triggers a next-page request that fails
            // and shows the footer's failure view.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            TestSupport.waitUntil { footer()?.findViewById<View>(R.id.loadMoreFail)?.visibility == View.VISIBLE }
        }
        // The footer is tapped only after the restart, so the retried request reaches the server.
        footer()!!.performClick()
    }

    /** Stops the backend stand-in and starts it again at the same address after [whileDown]; [noBanners] empties its banner. */
    private fun restartBackend(noBanners: Boolean = false, whileDown: () -> Unit = {}) {
        // The old port is reused so the app's fixed base URL still reaches the new server.
        val port = URL(backend.server.baseUrl()).port
        backend.server.stop()
        whileDown()
        if (noBanners) {
            // The default catalogue is copied with an empty banner array and written to a temp
            // file, which the cinema.catalogue property points at during the restart.
            val catalogue = JsonParser().parse(File("stubs/backend/catalogue.json").readText()).asJsonObject
            catalogue.add("banner", JsonArray())
            val file = File.createTempFile("catalogue", ".json").apply { deleteOnExit(); writeText(catalogue.toString()) }
            System.setProperty("cinema.catalogue", file.path)
        }
        try {
            backend.server = TestSupport.startBackend(port)
        } finally {
            // The property is cleared even if the start fails, so later starts read the default
            // catalogue.
            System.clearProperty("cinema.catalogue")
        }
    }

    @Test
    fun homeShowsOneTabPerCategoryAfterRecommendAndSearchEntryOpensSearch() {
        val home = home()
        val tabs = home.requireView().requireViewById<DslTabLayout>(R.id.tabHome)
        assertEquals(listOf("推荐", "电影", "电视剧", "动漫", "综艺"), TestSupport.texts(tabs))

        tab(tabs, "动漫").performClick()
        // The fourth tab maps to pager item 3, so tabs and pages line up one to one.
        assertEquals(3, home.requireView().requireViewById<ViewPager>(R.id.vpHome).currentItem)

        home.requireView().requireViewById<View>(R.id.tvHomeSearch).performClick()
        assertEquals(SearchResultActivity::class.java.name, TestSupport.nextStarted().component!!.className)
    }

    @Test
    fun recommendShowsBannerAndCategoryRowsWhichOpenDetailAndMore() {
        val recommend = page(home(), 0).requireView()
        // The banner is ready once it holds 4 item views.
        TestSupport.waitUntil { recommend.findViewById<BGABanner>(R.id.banner)?.itemCount == 4 }
        val banner = recommend.requireViewById<BGABanner>(R.id.banner)
        assertEquals(listOf("夜色之城"), TestSupport.texts(banner))
        ((banner.getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        val detail = TestSupport.nextStarted()
        assertEquals(VideoDetailActivity::class.java.name, detail.component!!.className)
        // Tapping the banner opens the detail of the video with id 1.
        assertEquals("1", detail.getStringExtra("id"))

        val rows = recommend.requireViewById<RecyclerView>(R.id.rvGoodList)
        // Row 1 is the first category row and only exists after the list has bound it.
        TestSupport.waitUntil { rows.findViewHolderForAdapterPosition(1) != null }
        val row = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("电影", row.requireViewById<TextView>(R.id.tvRecommendHead).text.toString())
        assertEquals(6, row.requireViewById<RecyclerView>(R.id.rvRecommendList).adapter!!.itemCount)
        row.requireViewById<View>(R.id.tvRecommendMore).performClick()
        val more = TestSupport.nextStarted()
        assertEquals(VideoListActivity::class.java.name, more.component!!.className)
        assertEquals("1", more.getStringExtra("id"))
        // The more button passes the category's id and name on to the list screen.
        assertEquals("电影", more.getStringExtra("Name"))
    }

    @Test
    fun recommendRefreshEmptiesTheBannerWhenNoneComeBackAndStopsItsSpinnerWhenTheBackendIsDown() {
        val recommend = page(home(), 0).requireView()
        TestSupport.waitUntil { recommend.findViewById<BGABanner>(R.id.banner)?.itemCount == 4 }
        val refresh = recommend.requireViewById<SwipeRefreshLayout>(R.id.sflGoodList)
        // The restart drops all banners, so the refresh must empty the banner rather than keep the
        // old ones.
        restartBackend(noBanners = true)
        pull(refresh)
        TestSupport.waitUntil { !refresh.isRefreshing }
        assertEquals(0, recommend.requireViewById<BGABanner>(R.id.banner).itemCount)

        // With the server stopped, the refresh fails; the test passes only if the spinner still
        // stops.
        backend.server.stop()
        pull(refresh)
        TestSupport.waitUntil { !refresh.isRefreshing }
    }

    @Test
    fun categoryPageRetriesAFailedPage() {
        val list = page(home(), 1).requireView().requireViewById<RecyclerView>(R.id.rvIndexVideoList)
        // The first page holds 20 items; retrying the failed page appends the 2 remaining, making
        // 22.
        TestSupport.waitUntil { names(list).size == 20 }
        failNextPageThenRetry(list)
        TestSupport.waitUntil { names(list).size == 22 }
    }

    @Test
    fun categoryPageFiltersReloadPageOneAndScrollingAppendsNextPage() {
        val movies = page(home(), 1).requireView()
        val list = movies.requireViewById<RecyclerView>(R.id.rvIndexVideoList)
        // itemCount exceeds the data size because the adapter adds extra rows, such as the
        // load-more footer.
        TestSupport.waitUntil { list.adapter!!.itemCount > 20 && names(list).size == 20 }
        // The summary line joins the chosen type, area, language and year with " · " and ends with
        // a space.
        assertEquals("全部类型 · 全部地区 · 全部语种 · 全部年份 ", movies.requireViewById<TextView>(R.id.tvNavType).text.toString())

        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestSupport.waitUntil { names(list).size == 22 }
        list.scrollToPosition(0)
        // The filter strips are waited for after scrolling back to the top, because they are only
        // created there.
        TestSupport.waitUntil { movies.findViewById<DslTabLayout>(R.id.ctlClazz) != null }

        tab(movies.requireViewById(R.id.ctlClazz), "科幻").performClick()
        // A type filter reloads page one with the 4 matching videos and updates the first slot of
        // the summary.
        TestSupport.waitUntil { names(list).size == 4 }
        assertEquals(setOf("风暴之眼", "星辰之海", "光年之外", "时间之河"), names(list).toSet())
        assertEquals("科幻 · 全部地区 · 全部语种 · 全部年份 ", movies.requireViewById<TextView>(R.id.tvNavType).text.toString())

        tab(movies.requireViewById(R.id.ctlYear), "2024").performClick()
        // Filters combine, so adding year 2024 narrows the four science-fiction titles to one.
        TestSupport.waitUntil { names(list) == listOf("星辰之海") }
    }

    @Test
    fun moreListShowsItsCategoryTitledAndFiltered() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoListActivity::class.java)
            .putExtra("id", "2").putExtra("Name", "电视剧")
        val screen = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.rvIndexVideoList)
        // Category 2 has 4 videos in all, and the toolbar shows the name passed in.
        TestSupport.waitUntil { names(list).size == 4 }
        assertEquals("电视剧", screen.requireViewById<TextView>(R.id.tvToolbarTitle).text.toString())

        tab(screen.requireViewById(R.id.ctlArea), "韩国").performClick()
        TestSupport.waitUntil { names(list) == listOf("首尔迷案") }
        // The area filter fills the second slot of the summary and leaves the others at their
        // defaults.
        assertEquals("全部类型 · 韩国 · 全部语种 · 全部年份 ", screen.requireViewById<TextView>(R.id.tvNavType).text.toString())
    }

    @Test
    fun moreListRetriesAFailedPageAndPullToRefreshReloadsPageOne() {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoListActivity::class.java)
            .putExtra("id", "1").putExtra("Name", "电影")
        val screen = Robolectric.buildActivity(VideoListActivity::class.java, intent).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.rvIndexVideoList)
        TestSupport.waitUntil { names(list).size == 20 }
        failNextPageThenRetry(list)
        TestSupport.waitUntil { names(list).size == 22 }

        pull(screen.requireViewById(R.id.sflIndexVideoList))
        // Refresh replaces the 22 loaded items with page one's 20 distinct names instead of
        // appending them.
        TestSupport.waitUntil { names(list).size == 20 }
        assertEquals(20, names(list).distinct().size)
    }
}
