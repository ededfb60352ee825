package com.calnobex.document

import com.calnobex.document.ui.home.MainFragment
import com.dordevio.android.base.util.AppUtil
import com.dordevio.android.statistic.StatisticManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.ServerSocket

/**
 * StatisticManager and its helpers are static singletons: they start once per class loader. Each
 * test here therefore asks Robolectric for a sandbox of its own (a distinct instrumentation
 * config), in which MyApplication starts the statistics as a new process does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.dordevio.android.statistic"])
class StatisticsTest : AppTestBase() {

    /** Lines of the server's console for this event and device holding all those fields. */
    private fun stat(line: String, vararg fields: String) = File("target/stub-run/server.log").readLines()
        .count { it.startsWith("STAT $line ") && fields.all { f -> " $f" in it } }

    /** How often the SDK logged the stand-in's answer "success" to this request. */
    private fun answered(request: String) =
        ShadowLog.getLogsForTag("StatisticManager").count { it.msg == "$request : success" }

    @Test
    fun startFetchesKeysOnceReportsOpensAndEachCallIsAcceptedSigned() {
        val a = startMain()
        // The start's reports carry no value of this run but the device id: their count is
        // read on the app's side, their acceptance on the stand-in's console.
        waitFor("open reported", 15000) { answered("openApp") == 1 && answered("firstOpenApp") == 1 }
        val me = "app=com.calnobex.document device=" + AppUtil.getDeviceId(a)
        assertTrue(stat("firstOpenApp accepted $me") >= 1)
        assertTrue(stat("openApp accepted $me") >= 1)
        val pref = a.getSharedPreferences("statis", 0)
        waitFor("first open stored") { !pref.getBoolean("first_open_app", true) }
        assertTrue(pref.getString("access_key", "")!!.isNotBlank())
        assertTrue(pref.getString("secret_key", "")!!.isNotBlank())

        val u = System.nanoTime()
        StatisticManager.getInstance().run {
            enterPayPage("pay$u")
            payClick("click$u", "30")
            paySuccess("ok$u", "60")
            payCancel("cancel$u", "90")
            enterSignup("sign$u")
            signUpSuccess()
        }
        for ((event, fields) in listOf(
            "enterPayPage" to arrayOf("source=pay$u"),
            "payClick" to arrayOf("goods_name=click$u", "goods_price=30"),
            "paySuccess" to arrayOf("goods_name=ok$u", "goods_price=60"),
            "payCancel" to arrayOf("goods_name=cancel$u", "goods_price=90"),
            "enterSignup" to arrayOf("source=sign$u"),
            "signUpSuccess" to arrayOf("channel=1")
        )) waitFor(event) { answered(event) == 1 && stat("$event accepted $me", *fields) >= 1 }
        // The keys were fetched once; the start was reported once
        assertEquals(1, answered("getAppDetail"))
        assertEquals(1, answered("openApp"))
        assertEquals(1, answered("firstOpenApp"))
    }

    @Test
    @Config(instrumentedPackages = ["com.dordevio.android.base"])
    fun appStartsWithTheStatisticsServerUnreachable() {
        // The statistics hosts go through a proxy port nobody listens on: connections are refused
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "$port")
        try {
            val a = startMain()
            waitFor("key request failed") {
                ShadowLog.getLogsForTag("BaseHttpHelper").any { it.msg.contains("appInfo/appId/com.calnobex.document") }
            }
            assertTrue(current(a) is MainFragment)
            assertNull(a.getSharedPreferences("statis", 0).getString("access_key", null))
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }
}
