package com.calnobex.document

import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JzvdStd
import com.calnobex.document.entities.ItemData
import com.calnobex.document.recycler.RecyclerAdapter
import com.calnobex.document.ui.collect.CollectFragment
import com.calnobex.document.ui.video.VideoFragment
import com.calnobex.document.ui.video.VideoViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 13 (video screen) and 14 (collection), driven from MainActivity's tabs, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class VideoTest : AppTestBase() {
    private val blue = Color.parseColor("#0490ED")
    private val media = "http://127.0.0.1:18080/media/"

    private fun FragmentActivity.find(id: Int): View = current(this).requireView().findViewById(id)
    private fun FragmentActivity.list(id: Int) = find(id) as RecyclerView
    private fun FragmentActivity.url() = (find(R.id.jzvdStd) as JzvdStd).jzDataSource?.currentUrl
    private fun FragmentActivity.indexColor(pos: Int) =
        list(R.id.videoRecyclerView).findViewHolderForAdapterPosition(pos)!!.itemView
            .findViewById<TextView>(R.id.indexText).currentTextColor
    private fun collection() = quick.decodeList<ItemData>("collection").map { it.pid }

    /** Taps row [pos] of the home tab's new videos and waits for its first video in the player. */
    private fun openFromHome(a: MainActivity, pos: Int): String {
        a.findViewById<RecyclerView>(R.id.newRecyclerView).tap(pos)
        waitFor("video screen") { current(a) is VideoFragment }
        val pid = current(a).requireArguments().getString("pid")!!
        waitFor("first video set up") { a.url() == media + pid.removePrefix("iqy_a_") + "_1.mp4" }
        return pid
    }

    @Test
    fun videoPlaysCollectsRecordsAndRecommends() {
        val a = startMain()
        val pid = openFromHome(a, 0)
        assertEquals("iqy_a_19rrh8nkvx", pid)
        val videos = a.list(R.id.videoRecyclerView)
        assertEquals(3, videos.adapter!!.itemCount)
        waitFor("first highlighted") { a.indexColor(0) == blue }
        assertEquals("零基础Word教程：认识Word界面", (a.find(R.id.titleTextView) as TextView).text)

        videos.tap(1)
        waitFor("second video set up") { a.url() == media + "19rrh8nkvx_2.mp4" }
        waitFor("highlight moved") { a.indexColor(1) == blue && a.indexColor(0) != blue }
        assertEquals("零基础Word教程：输入与编辑文字", (a.find(R.id.titleTextView) as TextView).text)
        assertEquals(pid, quick.decodeList<ItemData>("history").first().pid)

        val collect = a.find(R.id.collectTextView) as TextView
        collect.performClick()
        assertEquals(Color.parseColor("#FF4D4C"), collect.currentTextColor)
        waitFor("collected") { collection() == listOf(pid) }
        collect.performClick()
        assertEquals(Color.parseColor("#CACACA"), collect.currentTextColor)
        waitFor("uncollected") { collection().isEmpty() }

        val recs = a.list(R.id.recommendRecyclerView)
        assertEquals(4, recs.adapter!!.itemCount)
        @Suppress("UNCHECKED_CAST")
        val rec = (recs.adapter as RecyclerAdapter<ItemData>).dataList[1].pid!!
        val first = current(a)
        recs.tap(1)
        waitFor("recommended video") { current(a) !== first && current(a) is VideoFragment }
        assertEquals(rec, current(a).requireArguments().getString("pid"))
        waitFor("its first video") { a.url() == media + rec.removePrefix("iqy_a_") + "_1.mp4" }
    }

    @Test
    fun collectedVideoShowsInCollectionAfterRestartAndClears() {
        val a = startMain()
        val pid = openFromHome(a, 1)
        a.find(R.id.collectTextView).performClick()
        waitFor("collected") { collection() == listOf(pid) }

        // The app restarts: a new Koin graph and Quick over the same stored values.
        stopKoin()
        (RuntimeEnvironment.getApplication() as MyApplication).onCreate()
        val b = startApp() as MainActivity
        b.findViewById<View>(R.id.mineFragment).performClick()
        waitFor("mine tab") { b.findViewById<RecyclerView>(R.id.recyclerView) != null }
        val menu = b.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("menu") { menu.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("我的收藏"), texts(menu.findViewHolderForAdapterPosition(1)!!.itemView))
        menu.tap(1)
        waitFor("collection screen") { current(b) is CollectFragment }
        val items = b.list(R.id.recyclerView)
        waitFor("collected item") { items.adapter!!.itemCount == 1 }
        waitFor("item shown") { items.findViewHolderForAdapterPosition(0) != null }
        assertTrue(texts(items.findViewHolderForAdapterPosition(0)!!.itemView).contains("Word教程"))
        assertEquals(View.GONE, b.find(R.id.hitTextView).visibility)

        items.tap(0)
        waitFor("video screen") { current(b) is VideoFragment }
        assertEquals(pid, current(b).requireArguments().getString("pid"))
        waitFor("collect icon selected") {
            val top = (b.find(R.id.collectTextView) as TextView).compoundDrawablesRelative[1]
            shadowOf(top).createdFromResId == R.drawable.icon_sel_shoucang
        }
        val toolbar = b.find(R.id.toolbar) as Toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        waitFor("back on collection") { current(b) is CollectFragment }

        b.find(R.id.clearFlaButton).performClick()
        idle()
        assertEquals(0, b.list(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.find(R.id.hitTextView).visibility)
        assertTrue(collection().isEmpty())
    }

    @Test
    fun unknownPidLeavesListEmpty() {
        val a = startMain()
        navHost(a).navController.navigate(R.id.action_mainFragment_to_videoFragment, bundleOf("pid" to "iqy_a_none"))
        waitFor("video screen") { current(a) is VideoFragment }
        val model = ViewModelProvider(current(a))[VideoViewModel::class.java]
        waitFor("server's answer") { model.messageLiveData.value != null }
        assertEquals("unknown pid: iqy_a_none", model.messageLiveData.value)
        assertEquals(0, a.list(R.id.videoRecyclerView).adapter!!.itemCount)
        assertNull(a.url())
        assertTrue(quick.decodeList<ItemData>("history").none { it.pid == "iqy_a_none" })
    }
}
