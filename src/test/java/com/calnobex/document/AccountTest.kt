/*
 * Drives the account and payment screens end to end under Robolectric against the test server,
 * reading SMS codes and order lines from the server's log file. Helpers sign users up through
 * UserApi, start a session by storing the token in Quick, and grant VIP through the server's test
 * endpoint. The FragmentActivity extensions find views in the current fragment and idle after taps
 * and back presses. Each test walks the screens as a user would, so which screen the mine tab
 * opens depends on whether a token is stored, and waitFor covers every reply that arrives
 * asynchronously.
 */
package com.calnobex.document

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.constants.SERVER_URL
import com.calnobex.document.pay.api.UserApi
import com.calnobex.document.pay.eneity.AmountData
import com.calnobex.document.pay.eneity.UserInfo
import com.calnobex.document.pay.ui.forget.ForgetFragment
import com.calnobex.document.pay.ui.info.UserInfoFragment
import com.calnobex.document.pay.ui.login.LoginFragment
import com.calnobex.document.pay.ui.notice.NoticeFragment
import com.calnobex.document.pay.ui.pay.PayFragment
import com.calnobex.document.pay.ui.protocol.ProtocolFragment
import com.calnobex.document.pay.ui.register.RegisterFragment
import com.calnobex.document.recycler.RecyclerAdapter
import com.calnobex.document.ui.home.MainFragment
import com.calnobex.document.ui.mine.MineFragment
import com.calnobex.document.wxapi.WXPayEntryActivity
import com.calnobex.document.wxapi.WXViewModel
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import okhttp3.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTestBase() {

    private val api: UserApi get() = GlobalContext.get().get()
    /**
     * The server writes each SMS code and order line here.
     */
    private val log = File("target/stub-run/server.log")

    /**
     * 13 plus nine random digits makes an 11-digit phone, e.g. 123456789 gives 13123456789, so
     * each call almost surely makes a new account.
     */
    private fun phone() = "13" + Random.nextInt(100000000, 999999999)
    private fun code(p: String): String {
        waitFor("SMS") { log.readText().contains("SMS $p code") }
        // The last match is used because one phone can receive several codes, so a resent code
        // wins over an earlier one.
        return Regex("SMS $p code (\\d+)").findAll(log.readText()).last().groupValues[1]
    }

    private fun user(pwd: String = "pw1"): Pair<String, String> {
        val p = phone()
        runBlocking { api.sendCode(p) }
        // Signs up with user name u plus the phone, which the login and reset tests expect back,
        // and returns phone to token.
        return p to runBlocking { api.signUp(p, pwd, "u$p", code(p).toInt()) }.data.token
    }

    /**
     * A stored token makes the mine tab open user info instead of login.
     */
    private fun session() = user().also { quick.encode("token", it.second) }

    /**
     * Runs synchronously, so the VIP change is on the server before the test goes on.
     */
    private fun vip(t: String, type: Int, days: Int) = OkHttpClient().newCall(Request.Builder().url(SERVER_URL + "test/vip")
        .post(FormBody.Builder().add("token", t).add("vip_type", "$type").add("days", "$days").build()).build()).execute().close()

    private fun stored() = quick.decodeParcelable("user_info", UserInfo::class.java)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun FragmentActivity.view(id: Int): View = current(this).requireView().findViewById(id)
    private fun FragmentActivity.text(id: Int) = (view(id) as TextView).text.toString()
    private fun FragmentActivity.type(id: Int, s: String) = (view(id) as TextView).setText(s)
    /**
     * Idling after the click lets the resulting navigation or request start run before the next
     * check.
     */
    private fun FragmentActivity.tap(id: Int) = view(id).performClick().also { idle() }
    private inline fun <reified T> FragmentActivity.at() = waitFor("screen") { current(this) is T }
    private fun FragmentActivity.back() = onBackPressed().also { idle() }

    // MainActivity -> mine tab -> "个人中心"
    private fun centre(): MainActivity {
        val a = startMain()
        a.findViewById<View>(R.id.mineFragment).performClick()
        // The mine tab's fragment is a child of the current one; its view must exist before row 0
        // of its list can be tapped.
        waitFor("mine tab") { current(a).childFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        current(a).childFragmentManager.fragments.first { it is MineFragment }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView).tap(0)
        return a
    }

    /**
     * Opens the protocol screen from the form and backs out to it.
     */
    private fun FragmentActivity.protocol() = tap(R.id.protocolText).also { at<ProtocolFragment>(); back() }

    private fun FragmentActivity.sendCode(p: String): String {
        type(R.id.phoneEditText, p); tap(R.id.senCodeText)
        // 60s or 50s to 59s shows the countdown started, and the disabled button blocks a second
        // code meanwhile.
        waitFor("countdown") { text(R.id.senCodeText).matches(Regex("(60|5\\d)s")) }
        assertFalse("no second code during the countdown", view(R.id.senCodeText).isEnabled)
        return code(p)
    }

    /**
     * With a session, the mine entry opens user info, whose pay button opens the pay screen;
     * returns the activity and the phone-token pair.
     */
    private fun payScreen(): Pair<MainActivity, Pair<String, String>> {
        val u = session()
        val a = centre(); a.at<UserInfoFragment>()
        a.tap(R.id.payButton); a.at<PayFragment>()
        return a to u
    }

    @Test
    fun registerOpensUserInfoSignOutClears() {
        val a = centre(); a.at<LoginFragment>()
        a.tap(R.id.registerText); a.at<RegisterFragment>()
        a.protocol(); a.at<RegisterFragment>()
        val p = phone()
        val code = a.sendCode(p)
        a.type(R.id.pswEditText, "pw1"); a.type(R.id.userNameEditText, "Ann")
        // Each bad code must leave the registration screen up, with a toast containing msg.
        for ((bad, msg) in listOf("" to "\"\"", "12a" to "12a", "1" to "验证码错误")) {
            a.type(R.id.codeEditText, bad); a.tap(R.id.registerButton)
            waitFor("message for '$bad'") { toast().contains(msg) }
            assertTrue(current(a) is RegisterFragment)
        }
        a.type(R.id.codeEditText, code); a.tap(R.id.registerButton); a.at<UserInfoFragment>()
        // Registering also logs in: a token and the typed user name are stored.
        assertTrue(quick.decodeString("token").isNotBlank())
        assertEquals("Ann", stored()!!.user_name)
        waitFor("user info") { a.text(R.id.nickNameText) == "Ann" }
        // A new account shows the plain-user label and 0 days.
        assertEquals("普通用户", a.text(R.id.vipTypeText)); assertEquals("0天", a.text(R.id.vipDaysText))
        a.tap(R.id.signOutButton); a.at<MainFragment>()
        // Signing out leaves an empty token and no stored user info.
        assertEquals("", quick.decodeString("token")); assertNull(stored())
    }

    @Test
    fun loginShowsServerErrorThenOpensUserInfo() {
        val p = user().first
        val a = centre(); a.at<LoginFragment>()
        a.protocol(); a.at<LoginFragment>()
        a.type(R.id.phoneEditText, p); a.type(R.id.pswEditText, "bad")
        a.tap(R.id.signUpButton)
        // A wrong password shows the server's message as is and stores no token.
        waitFor("server message") { toast() == "密码错误" }
        assertTrue(current(a) is LoginFragment); assertEquals("", quick.decodeString("token"))
        a.type(R.id.pswEditText, "pw1"); a.tap(R.id.signUpButton); a.at<UserInfoFragment>()
        assertTrue(quick.decodeString("token").isNotBlank()); assertEquals("u$p", stored()!!.user_name)
    }

    @Test
    fun forgetResetsAndNewPasswordLogsIn() {
        val p = user("old1").first
        val a = centre(); a.at<LoginFragment>()
        a.tap(R.id.forgetText); a.at<ForgetFragment>()
        a.protocol(); a.at<ForgetFragment>()
        a.type(R.id.codeEditText, a.sendCode(p)); a.type(R.id.pswEditText, "new1")
        a.tap(R.id.editButton)
        waitFor("reset") { toast() == "密码修改成功" }
        // A reset also logs in, storing a token and the user's info.
        assertTrue(quick.decodeString("token").isNotBlank()); assertEquals("u$p", stored()!!.user_name)
        // Back leads to login, where the new password works.
        a.back(); a.at<LoginFragment>()
        a.type(R.id.phoneEditText, p); a.type(R.id.pswEditText, "new1")
        a.tap(R.id.signUpButton); a.at<UserInfoFragment>()
    }

    @Test
    fun userInfoShowsServerVipAndDays() {
        vip(session().second, 2, 30)
        val a = centre(); a.at<UserInfoFragment>()
        // VIP type 2 for 30 days shows the yearly VIP label and 30 days, and type 2 is stored.
        waitFor("vip label") { a.text(R.id.vipTypeText) == "年度VIP" }
        assertEquals("30天", a.text(R.id.vipDaysText)); assertEquals(2, stored()!!.vip_info.vip_type)
    }

    @Test
    fun payGoodsOrderUnpaidAndBroadcastRefreshes() {
        val (a, u) = payScreen()
        val rv = a.view(R.id.recyclerView) as RecyclerView
        // The adapter's own dataList is read, so selection flags can be checked without reading
        // rows.
        @Suppress("UNCHECKED_CAST") val goods = (rv.adapter as RecyclerAdapter<AmountData>).dataList
        waitFor("goods") { goods.size == 3 }
        assertEquals(listOf("30", "88", "298"), goods.map { it.amount })
        assertEquals(listOf(true, false, false), goods.map { it.isSelected }); assertEquals("￥30", a.text(R.id.amountText))
        // Tapping row 1 moves the single selection and changes the amount from 30 to 88.
        rv.tap(1)
        assertEquals(listOf(false, true, false), goods.map { it.isSelected }); assertEquals("￥88", a.text(R.id.amountText))
        // The ali option is refused with a toast; the weixin one fails since WeChat is not
        // installed.
        a.tap(R.id.aliWayImage); a.tap(R.id.payButton)
        waitFor("ali refused") { toast() == "暂不支持该支付方式，请选择微信支付" }
        a.tap(R.id.weixinWayImage); a.tap(R.id.payButton)
        waitFor("no WeChat") { toast() == "未安装微信或版本过低，无法完成支付" }
        // The unpaid order for goods 2 at 88 is logged even though payment could not start.
        assertTrue(log.readText().contains(Regex("ORDER \\S+ phone=${u.first} goods=2 amount=88 unpaid")))
        vip(u.second, 5, 31)
        // A weixin.pay broadcast with pay=true makes the app refresh user info, picking up the VIP
        // type 5 granted just before.
        a.sendBroadcast(Intent("weixin.pay").setPackage(a.packageName).putExtra("pay", true))
        waitFor("user refreshed") { stored()?.vip_info?.vip_type == 5 }
        a.back(); a.tap(R.id.payButton); a.at<PayFragment>(); a.back()
        // After reopening and leaving the pay screen, no receiver for weixin.pay may stay
        // registered.
        assertTrue(shadowOf(a.application).registeredReceivers.none { it.intentFilter.hasAction("weixin.pay") })
    }

    @Test
    fun noticeShowsStoredContact() {
        quick.encode("spaerqq", "5556667")
        val a = payScreen().first
        a.tap(R.id.noticeText); a.at<NoticeFragment>()
        // The notice must show the stored spaerqq value and not the other number.
        assertTrue(a.text(R.id.noticeText).let { "5556667" in it && "10000001" !in it })
    }

    private fun wxResult(err: Int): WXPayEntryActivity {
        val app = RuntimeEnvironment.getApplication()
        // errCode goes into the bundle sent to the pay entry activity.
        val b = Bundle().also { PayResp().apply { errCode = err }.toBundle(it) }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; targetClassName = WXPayEntryActivity::class.java.name; bundle = b
        })
        // The started intent is taken from the shadow application and given the wx_token_key extra
        // before the activity is built from it.
        val intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        return Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get().also { idle() }
    }

    @Test
    fun wxPayResultBroadcastsAndRefreshes() {
        for ((err, paid) in listOf(0 to true, -2 to false)) {
            val w = wxResult(err)
            val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.action == "weixin.pay" }
            // errCode 0 must broadcast pay=true and -2 pay=false; the default !paid makes a
            // missing extra fail, and each activity finishes.
            assertEquals(paid, sent.getBooleanExtra("pay", !paid)); assertTrue(w.isFinishing)
        }
        val token = session().second
        vip(token, 1, 365)
        // updateUserInfo must store the 365 days just granted; the wait gets a longer limit.
        wxResult(0).getViewModel<WXViewModel>().updateUserInfo()
        waitFor("stored user", 15000) { stored()?.vip_info?.days == 365 }
    }

    @Test
    fun checkVipAndCheckComment() {
        val a = startMain()
        val f = current(a) as BaseFragment
        var ran = 0
        // Without a token checkVip refuses and opens login; with a token but no VIP it refuses and
        // opens pay, and the block runs neither time.
        assertFalse(f.checkVip { ran++ }); a.at<LoginFragment>(); a.back()
        val token = session().second
        assertFalse(f.checkVip { ran++ }); a.at<PayFragment>(); a.back()
        assertEquals(0, ran)
        quick.encode("comment_switch", true)
        // With the switch on, checkComment refuses and shows a non-cancelable dialog asking for a
        // five-star rating; after its positive button, the next call passes.
        assertFalse(f.checkComment { ran++ })
        val d = ShadowDialog.getLatestDialog()
        assertTrue(d.isShowing && !shadowOf(d).isCancelable && texts(d.window!!.decorView).any { it.contains("五星好评") })
        (d as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(f.checkComment { ran++ })
        vip(token, 1, 30)
        // Stores the user info fetched after the VIP grant; with it, both checks pass and run
        // their blocks.
        quick.encode("user_info", runBlocking { api.getUserInfo(token) }.data)
        quick.encode("comment_flag", false)
        assertTrue(f.checkVip { ran++ }); assertTrue(f.checkComment { ran++ })
        // ran counts block runs, 3 in all, and no passing check left the main screen.
        assertEquals(3, ran); assertTrue(current(a) is MainFragment)
    }
}
