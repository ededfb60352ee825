/*
 * Shared helpers for the Robolectric tests. They start activities the way the start-up chain
 * would, pump the paused main looper, poll for conditions against a wall-clock timeout and reach
 * fragments through the navigation host. startApp and recreated both idle the looper before
 * returning, so callers see settled views. Stores are read through Koin's global context, which
 * tearDown stops after every test.
 */
package com.calnobex.document

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.calnobex.document.tools.Quick
import org.junit.After
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Shared steps: start the app as Android does, wait for the main looper and the network, find and
 * tap views.
 */
abstract class AppTestBase {

    /**
     * Koin's context is global to the process; stopping it after each test keeps one test's
     * instances from carrying into the next.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Resolved from Koin on every read, so it follows the context of the test that is running.
     */
    val quick: Quick get() = GlobalContext.get().get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each pass runs queued main-looper work, then tests the condition, and only then checks the
     * deadline, so a condition met on the last pass still succeeds. The 10 ms sleep gives
     * background threads, such as network calls, time to post their results back.
     */
    fun waitFor(what: String, timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
        }
    }

    /** Starts StartActivity and then the activity it asks for, as Android would. */
    fun startApp(): Activity {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // StartActivity only decides where to go; the intent it starts names the activity to build
        // next. That activity is built with the same intent, so its extras carry over.
        val next: Intent = shadowOf(start).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, next).setup().get().also { idle() }
    }

    /** MainActivity with the privacy policy already confirmed. */
    fun startMain(): MainActivity {
        quick.encode("start_flag", false)
        return startApp() as MainActivity
    }

    /** The activity as Android re-creates it after a rotation or process restore, from its saved state. */
    fun <T : Activity> recreated(activity: T): T {
        // State is saved through the instrumentation as the system would save it, then a new
        // instance is built from the original intent and that bundle.
        val state = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, it) }
        return Robolectric.buildActivity(activity.javaClass, activity.intent).setup(state).get().also { idle() }
    }

    fun navHost(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    /**
     * The navigation graph's current screen; this fails if the host has no primary navigation
     * fragment.
     */
    fun current(activity: FragmentActivity): Fragment =
        navHost(activity).childFragmentManager.primaryNavigationFragment!!

    /**
     * Works depth first in child order; a Button counts as a TextView, and views that are neither
     * give nothing.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun RecyclerView.tap(position: Int) {
        // This only waits for the row to be bound and does not scroll, so the position must
        // already be laid out.
        waitFor("item $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}
