/*
 * Drives the app's start-up shell under Robolectric: routing from the start activity, the
 * four-page splash pager, the first-start privacy dialog and the bottom navigation tabs. Each test
 * sets or keeps the stored "start_flag" value in the Quick store and reaches an activity through
 * AppTestBase.startApp. It then runs the main looper until the views it checks are in place. The
 * splash and tab checks also advance the looper clock with frames(), so that ViewPager2's scroll
 * settles before pages are looked up by adapter position or among the resumed child fragments.
 */
package com.calnobex.document

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calnobex.document.ui.home.MainFragment
import com.calnobex.document.ui.home.page.CourseFragment
import com.calnobex.document.ui.home.page.ExploreFragment
import com.calnobex.document.ui.home.page.HomeFragment
import com.calnobex.document.ui.mine.MineFragment
import com.dordevio.android.statistic.StatisticManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppShellTest : AppTestBase() {

    // Lets ViewPager2's smooth scroll run its frames.
    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Reads which drawable resource an indicator dot was created from, so that selected and
     * unselected dots are told apart by resource id rather than by pixels.
     */
    private fun dot(page: View, id: Int) =
        shadowOf(page.findViewById<ImageView>(id).drawable).createdFromResId

    /** Job 1 and the start part of job 28. */
    @Test
    fun startRoutesByStartFlagAndStartsServices() {
        // With the flag as first stored, StartActivity forwards to MainActivity; once the flag is
        // set to true, the same start goes to SplashActivity instead.
        assertTrue(startApp() is MainActivity)
        quick.encode("start_flag", true)
        assertTrue(startApp() is SplashActivity)
        // MyApplication started the statistics SDK, which fetched its keys from the server.
        val sdk = StatisticManager.getInstance()
        // The key is a private field of the SDK, so it is read by reflection; waitFor keeps idling
        // until it holds a non-null, non-empty value or eight seconds pass.
        val key = StatisticManager::class.java.getDeclaredField("mAccessKey").apply { isAccessible = true }
        waitFor("statistics keys") { !(key.get(sdk) as String?).isNullOrEmpty() }
        // MainActivity's MobclickAgent.onResume and onPause run without failing.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
    }

    /** Job 2. */
    @Test
    fun splashPagesMoveOnAndLastOpensMain() {
        quick.encode("start_flag", true)
        val activity = startApp() as SplashActivity
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        // ViewPager2 keeps its pages in a RecyclerView that is its first child, and that is how
        // the bound page views are reached here.
        val list = pager.getChildAt(0) as RecyclerView
        assertEquals(4, list.adapter!!.itemCount)
        val dots = intArrayOf(R.id.point0, R.id.point1, R.id.point2, R.id.point3)
        // Each pass checks page n and then taps its button, which should move the pager to n + 1;
        // on page 3 the tap starts MainActivity instead. For example, on page 1 dot 1 must use the
        // selected drawable and dots 0, 2 and 3 the unselected one.
        for (page in 0..3) {
            frames()
            // Both conditions are needed, because the pager can report the new item before that
            // item's view holder has been laid out.
            waitFor("page $page") { pager.currentItem == page && list.findViewHolderForAdapterPosition(page) != null }
            val view = list.findViewHolderForAdapterPosition(page)!!.itemView
            dots.forEachIndexed { i, id ->
                assertEquals("page $page dot $i", if (i == page) R.drawable.sel else R.drawable.nor, dot(view, id))
            }
            // The dot row is hidden on the last page.
            assertEquals(if (page < 3) View.VISIBLE else View.INVISIBLE, view.findViewById<View>(R.id.pointLayout).visibility)
            val button = view.findViewById<Button>(R.id.button)
            assertEquals(if (page < 3) "下一页" else "立即体验", button.text.toString())
            button.performClick()
            idle()
        }
        // After the last tap, the splash must have asked for MainActivity by class name and must
        // be finishing itself.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** Job 3. */
    @Test
    fun privacyDialogOnFirstStartOnly() {
        assertTrue(startApp() is MainActivity)
        // On a fresh store the first start shows the privacy dialog at once, so the latest dialog
        // is the one under test.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val policy = RuntimeEnvironment.getApplication().getString(R.string.policy_text)
        assertEquals(policy, dialog.findViewById<TextView>(R.id.policyText)!!.text.toString())
        // A back press must leave the dialog showing: it cannot be dismissed without confirming.
        dialog.onBackPressed()
        idle()
        assertTrue("not cancellable", dialog.isShowing)
        val confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("确认", confirm.text.toString())
        confirm.performClick()
        idle()
        assertFalse(dialog.isShowing)
        // Because the default here is true, the check passes only if confirming actually wrote
        // false, and not merely when the key is absent.
        assertFalse(quick.decodeBoolean("start_flag", true))
        // Comparing the count of shown dialogs before and after the next start proves that no
        // dialog appears once the flag is false.
        val shown = ShadowDialog.getShownDialogs().size
        assertTrue(startApp() is MainActivity)
        assertEquals("no dialog on the next start", shown, ShadowDialog.getShownDialogs().size)
    }

    /** Job 4. */
    @Test
    fun bottomTabsShowTheirPages() {
        val activity = startMain()
        val main = current(activity) as MainFragment
        val nav = main.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val pager = main.requireView().findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(4, nav.menu.size())
        // Tabs are clicked in the order course, explore, mine, home, and (i + 1) % 4 gives the
        // pager page each one should select. Course is page 1, explore page 2, mine page 3, and
        // home wraps round to page 0.
        val tabs = listOf(
            R.id.courseFragment to CourseFragment::class.java, R.id.exploreFragment to ExploreFragment::class.java,
            R.id.mineFragment to MineFragment::class.java, R.id.homeFragment to HomeFragment::class.java
        )
        // Exactly one resumed child fragment counts as shown; none or several give null, so the
        // wait keeps going.
        fun shown(): Fragment? = main.childFragmentManager.fragments.singleOrNull { it.isResumed }
        waitFor("home page") { shown() is HomeFragment }
        tabs.forEachIndexed { i, (id, cls) ->
            nav.findViewById<View>(id).performClick()
            frames()
            waitFor("${cls.simpleName} shown") { cls.isInstance(shown()) }
            assertEquals(id, nav.selectedItemId)
            assertEquals((i + 1) % 4, pager.currentItem)
            // the open tab's label alone takes the primary colour
            tabs.forEach { (other, _) ->
                val label = nav.findViewById<View>(other)
                    .findViewById<TextView>(com.google.android.material.R.id.navigation_bar_item_small_label_view)
                // Every label is checked on each pass, so a tab that keeps the primary colour
                // after being left also fails.
                val colour = if (other == id) R.color.colorPrimary else R.color.text_label
                assertEquals(activity.getColor(colour), label.currentTextColor)
            }
        }
    }
}
