package com.calnobex.document

import android.app.ProgressDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.document.pay.ui.info.UserInfoFragment
import com.calnobex.document.pay.ui.login.LoginFragment
import com.calnobex.document.pay.ui.protocol.ProtocolFragment
import com.calnobex.document.ui.collect.CollectFragment
import com.calnobex.document.ui.home.MainFragment
import com.calnobex.document.ui.mine.MineFragment
import com.calnobex.document.ui.mine.page.AboutFragment
import com.calnobex.document.ui.mine.page.OpinionFragment
import com.calnobex.document.ui.mine.page.PrivacyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineTest : AppTestBase() {

    /** Taps the mine tab and returns its menu. */
    private fun mine(a: MainActivity): RecyclerView {
        val main = current(a) as MainFragment
        main.requireView().findViewById<View>(R.id.mineFragment).performClick()
        idle()
        // first throws if the tab did not open a MineFragment among MainFragment's children.
        val mine = main.childFragmentManager.fragments.first { it is MineFragment }
        return mine.requireView().findViewById(R.id.recyclerView)
    }

    private fun back(a: MainActivity) {
        a.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    private fun post(path: String, form: String) =
        (URL("http://127.0.0.1:18080/$path").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write(form.toByteArray()) }
            inputStream.bufferedReader().readText()
        }

    /** A new account on the server (its SMS code read from the server's console). */
    private fun register(phone: String, pwd: String) {
        post("user/sendCode", "phone=$phone")
        val log = File("target/stub-run/server.log")
        var code = ""
        waitFor("SMS code") {
            // The predicate rereads the log on each call, since the line may be written after
            // sendCode returns. lastOrNull keeps the newest code for this phone, and
            // substringAfterLast takes the last word: "SMS 13912345678 code 4711" gives "4711".
            code = log.readLines().lastOrNull { it.startsWith("SMS $phone code ") }?.substringAfterLast(' ') ?: ""
            code.isNotEmpty()
        }
        // Success is checked on the raw JSON text, the "code":200 of a ResultData answer.
        assertTrue(post("user/signUp", "phone=$phone&password=$pwd&user_name=mine&code=$code").contains("\"code\":200"))
    }

    @Test
    fun menuEntriesOpenLoginOrUserInfoCollectionFeedbackStoreAndAbout() {
        val a = startMain()
        mine(a).tap(0)
        assertTrue(current(a) is LoginFragment)
        // Log in through the login page: the user centre then opens user info
        val phone = "139" + (10000000..99999999).random()
        register(phone, "pw123456")
        current(a).requireView().apply {
            findViewById<EditText>(R.id.phoneEditText).setText(phone)
            findViewById<EditText>(R.id.pswEditText).setText("pw123456")
            findViewById<Button>(R.id.signUpButton).performClick()
        }
        waitFor("user info") { current(a) is UserInfoFragment }
        back(a)
        assertTrue(current(a) is MainFragment)
        mine(a).tap(0)
        assertTrue(current(a) is UserInfoFragment)
        back(a)
        mine(a).tap(1)
        assertTrue(current(a) is CollectFragment)
        back(a)
        mine(a).tap(2)
        assertTrue(current(a) is OpinionFragment)
        back(a)
        mine(a).tap(3)
        // Until checkActivities(true) the shadow records a started intent without resolving it, so
        // the first store tap shows up here.
        val market = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.calnobex.document", market.dataString)
        shadowOf(a.application).checkActivities(true) // no store app: the tap does nothing
        mine(a).tap(3)
        assertTrue(current(a) is MainFragment)
        mine(a).tap(4)
        assertTrue(current(a) is AboutFragment)
    }

    @Test
    fun infoPagesShowTheirTextsAndFeedbackSubmits() {
        val a = startMain()
        val name = a.getString(R.string.app_name)
        mine(a).tap(4)
        assertEquals("$name V1.0", current(a).requireView().findViewById<TextView>(R.id.nameTv).text.toString())
        back(a)

        mine(a).tap(0)
        current(a).requireView().findViewById<View>(R.id.protocolText).performClick()
        idle()
        assertTrue(current(a) is ProtocolFragment)
        assertTrue(texts(current(a).requireView()).contains(a.getString(R.string.protocol_text)))
        // Two backs: one from the protocol page and one from the page that linked to it.
        back(a)
        back(a)

        // No action leads to the privacy page: the graph names it
        navHost(a).navController.navigate(R.id.privacyFragment)
        idle()
        assertTrue(current(a) is PrivacyFragment)
        assertEquals(name + a.getString(R.string.private_text),
            current(a).requireView().findViewById<TextView>(R.id.priText).text.toString())
        back(a)

        mine(a).tap(2)
        current(a).requireView().findViewById<Button>(R.id.commitBtn).performClick()
        idle()
        // The progress dialog must already show on commit; idling two seconds of main-looper time
        // then runs what dismisses it and shows the result dialog.
        val hud = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(hud.isShowing)
        assertTrue(texts(hud.window!!.decorView).contains("提交中..."))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(hud.isShowing)
        val done = ShadowDialog.getLatestDialog()
        assertTrue(done.isShowing)
        assertTrue(texts(done.window!!.decorView).contains("提交成功"))
    }
}
