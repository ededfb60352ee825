/*
 * Checks the home, explore, article list, web page, online editor and more-videos screens against
 * the item lists in the constants package. Every test keeps its activity in a. Fragments are found
 * either by searching all nested fragment managers for a resumed one (shown) or by reading the
 * navigation graph's current screen (lands). The looper is settled by half a second after each
 * click or back. Rows are checked for count, texts and image, and each tap is followed to the
 * destination's arguments, such as a video's pid or an article's url.
 */
package com.calnobex.document

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.constants.*
import com.calnobex.document.entities.ItemData
import com.calnobex.document.ui.cheats.CheatsListFragment
import com.calnobex.document.ui.home.MainFragment
import com.calnobex.document.ui.home.page.ExploreFragment
import com.calnobex.document.ui.home.page.HomeFragment
import com.calnobex.document.ui.home.page.explore.CheatsFragment
import com.calnobex.document.ui.home.page.more.MoreFragment
import com.calnobex.document.ui.tbs.TbsFragment
import com.calnobex.document.ui.video.VideoFragment
import com.calnobex.document.ui.web.WebFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTestBase() {
    /**
     * Set at the start of each test and replaced after recreated, so the helpers act on the
     * activity in use.
     */
    private lateinit var a: MainActivity

    /**
     * Works depth first: a fragment, then everything under its child manager, which reaches pager
     * pages nested inside tab pages.
     */
    private fun all(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Advances the looper clock by 500 ms so that pager scrolls and screen transitions finish.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** The resumed fragment of type T anywhere in the activity (pages of the view pagers too). */
    private inline fun <reified T : Fragment> shown(): T {
        // A local var is used because the wait lambda only returns true or false; it is set on the
        // pass that succeeds.
        var f: T? = null
        waitFor(T::class.java.simpleName) {
            settle()
            f = all(a.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed && it.view != null }
            f != null
        }
        return f!!
    }

    /** The navigation graph's current screen, once it is of type T. */
    private inline fun <reified T : Fragment> lands(): T {
        // Being current is not enough; the screen must also be resumed, so a transition that is
        // still running keeps the wait going.
        waitFor("on ${T::class.java.simpleName}") { current(a) is T && current(a).isResumed }
        return current(a) as T
    }

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById(id)
    private fun Fragment.arg(key: String): Any? = requireArguments().get(key)

    private fun click(v: View) { v.performClick(); settle() }
    private fun back() { a.onBackPressedDispatcher.onBackPressed(); settle() }
    /**
     * Taps the first ImageButton among the toolbar's children, which these tests treat as its
     * navigation arrow.
     */
    private fun arrow(f: BaseFragment) = f.toolbar!!.let { t ->
        click((0 until t.childCount).map { t.getChildAt(it) }.first { it is ImageButton })
    }
    private fun tab(id: Int) = click(a.findViewById(id))

    /** The list holds all items; row pos shows its title, subtitle and image from the bound item. */
    private fun shows(rv: RecyclerView, items: List<ItemData>, pos: Int) {
        // The adapter must hold every item, and the row is scrolled to first because the lookup
        // finds only laid-out rows.
        assertEquals(items.size, rv.adapter!!.itemCount)
        rv.scrollToPosition(pos)
        waitFor("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView as ViewGroup
        // texts returns every TextView in the row in order, so the row must hold exactly the title
        // followed by the subtitle.
        assertEquals(listOf(items[pos].title, items[pos].subTitle), texts(row))
        val image = row.getChildAt(0) as ImageView
        assertEquals(items[pos].imageRes, shadowOf(image.drawable).createdFromResId)
    }

    @Test
    fun homeRowsAndLinksOpenTheirScreens() { // job 5
        a = startMain()
        // After each back the home page is found again, since returning can give it a new view.
        var home = shown<HomeFragment>()
        shows(home.v(R.id.workRecyclerView), workItems, 1)
        home.v<RecyclerView>(R.id.workRecyclerView).tap(1)
        assertEquals(workItems[1].pid, lands<VideoFragment>().arg("pid"))
        back()
        home = shown()
        shows(home.v(R.id.newRecyclerView), allResItems, 2)
        home.v<RecyclerView>(R.id.newRecyclerView).tap(2)
        assertEquals(allResItems[2].pid, lands<VideoFragment>().arg("pid"))
        back()
        home = shown()
        shows(home.v(R.id.skillRecyclerView), dayArticleItems, 3)
        home.v<RecyclerView>(R.id.skillRecyclerView).tap(3)
        assertEquals(dayArticleItems[3].url, lands<WebFragment>().arg("url"))
        back()
        click(shown<HomeFragment>().v(R.id.newMoreText))
        lands<MoreFragment>()
        back()
        click(shown<HomeFragment>().v(R.id.skillMoreText))
        // The tips "more" link opens the article list with type 0.
        assertEquals(0, lands<CheatsListFragment>().arg("type"))
        back()
        click(shown<HomeFragment>().v(R.id.newDocImage))
        // The new-document image passes 0 under the key Intent.ACTION_INSERT.
        assertEquals(0, lands<TbsFragment>().arg(Intent.ACTION_INSERT))
        back()
        lands<MainFragment>()
    }

    @Test
    fun exploreOpensVideosArticleTabsAndCards() { // jobs 7 and 9 (the list of each type)
        a = startMain()
        tab(R.id.exploreFragment)
        val ex = shown<ExploreFragment>()
        shows(ex.v(R.id.newRecyclerView), allResItems, 0)
        ex.v<RecyclerView>(R.id.newRecyclerView).tap(0)
        assertEquals(allResItems[0].pid, lands<VideoFragment>().arg("pid"))
        back()
        // Tab titles are paired with the list each tab must show, in tab order; the explore tab is
        // clicked again on each pass so that every pass starts from the explore page.
        val tabs = listOf("新手入门" to newArticleItems, "每日一办公" to dayArticleItems,
            "PPT秘籍" to pptArticleItems, "Word" to wordArticleItems, "Excel" to excelArticelItems)
        tabs.forEachIndexed { i, (title, items) ->
            tab(R.id.exploreFragment)
            val layout = shown<ExploreFragment>().v<TabLayout>(R.id.jiqiaoTabLayout)
            assertEquals(5, layout.tabCount)
            assertEquals(title, layout.getTabAt(i)!!.text)
            click(layout.getTabAt(i)!!.view)
            val rv = shown<CheatsFragment>().v<RecyclerView>(R.id.recyclerView)
            shows(rv, items, 1)
            rv.tap(1)
            assertEquals(items[1].url, lands<WebFragment>().arg("url"))
            back()
        }
        val cards = listOf(R.id.wordCard to wordArticleItems, R.id.excelCard to excelArticelItems,
            R.id.pptCard to pptArticleItems, R.id.dayCard to dayArticleItems)
        // A card's index is the type it passes on: word 0, excel 1, ppt 2, day 3. The last row of
        // each list is checked, which needs the scroll in shows.
        cards.forEachIndexed { type, (id, items) ->
            tab(R.id.exploreFragment)
            click(shown<ExploreFragment>().v(id))
            val list = lands<CheatsListFragment>()
            assertEquals(type, list.arg("type"))
            shows(list.v(R.id.recyclerView), items, items.size - 1)
            back()
        }
        // The recreated activity must bring back the article tabs with a non-empty list.
        a = recreated(a) // as after a rotation: the article tabs come back with their lists
        tab(R.id.exploreFragment)
        assertTrue(shown<CheatsFragment>().v<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0)
    }

    @Test
    fun articleListTapOpensWebPage() { // job 9
        a = startMain()
        click(shown<HomeFragment>().v(R.id.skillMoreText))
        val list = lands<CheatsListFragment>()
        assertEquals("文章", list.toolbar!!.title)
        list.v<RecyclerView>(R.id.recyclerView).tap(2)
        // The list opened from home has type 0 and shows the Word articles, so row 2 opens
        // wordArticleItems[2].url.
        assertEquals(wordArticleItems[2].url, lands<WebFragment>().arg("url"))
        back()
        // After back the list is current again, and its arrow then leads to the main screen.
        arrow(lands<CheatsListFragment>())
        lands<MainFragment>()
    }

    @Test
    fun webPageLoadsItsUrlAndArrowReturns() { // job 10
        a = startMain()
        shown<HomeFragment>().v<RecyclerView>(R.id.skillRecyclerView).tap(0)
        val web = lands<WebFragment>()
        assertEquals("文章", web.toolbar!!.title)
        val view = web.v<WebView>(R.id.webView)
        // The url handed over as an argument is the one loaded; the client returns false for
        // another link, so the WebView loads that link itself.
        assertEquals(dayArticleItems[0].url, shadowOf(view).lastLoadedUrl)
        assertTrue(view.settings.javaScriptEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)
        @Suppress("DEPRECATION")
        assertFalse(view.webViewClient.shouldOverrideUrlLoading(view, "https://example.org/next"))
        arrow(web)
        lands<MainFragment>()
        shown<HomeFragment>()
    }

    @Test
    fun onlineEditorBackStepsThroughHistoryFirst() { // job 11
        a = startMain()
        click(shown<HomeFragment>().v(R.id.newDocImage))
        val tbs = lands<TbsFragment>()
        assertEquals("文档", tbs.toolbar!!.title)
        val web = tbs.v<WebView>(R.id.tbsWebView)
        val first = "https://www.kdocs.cn/office/w/guest?tid=0"
        assertEquals(first, shadowOf(web).lastLoadedUrl)
        val link = "https://www.kdocs.cn/latest" // the user follows a link: two pages in the history
        // The shadow keeps its own history, so both pages are pushed to give the WebView one step
        // back.
        listOf(first, link).forEach { shadowOf(web).pushEntryToHistory(it) }
        web.loadUrl(link)
        settle()
        // With history present, the arrow steps the WebView back to the first page and stays on
        // the same screen instance.
        arrow(tbs)
        assertSame(tbs, lands<TbsFragment>())
        assertEquals(first, web.url)
        // Now that the first page is showing, back leaves the editor.
        back()
        lands<MainFragment>()
        // A newly opened editor has only its first page, so a single back leaves it at once.
        click(shown<HomeFragment>().v(R.id.newDocImage))
        back()
        lands<MainFragment>()
    }

    @Test
    fun moreVideosGridOpensVideo() { // job 12
        a = startMain()
        click(shown<HomeFragment>().v(R.id.newMoreText))
        val more = lands<MoreFragment>()
        assertEquals("更多视频", more.toolbar!!.title)
        val rv = more.v<RecyclerView>(R.id.recyclerView)
        // Two columns; row 5 is scrolled to before its contents are checked and tapped.
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        shows(rv, allResItems, 5)
        rv.tap(5)
        assertEquals(allResItems[5].pid, lands<VideoFragment>().arg("pid"))
        back()
        arrow(lands<MoreFragment>())
        lands<MainFragment>()
    }
}
