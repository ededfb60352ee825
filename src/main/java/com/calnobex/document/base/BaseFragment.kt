/*
 * Gives screens a shared lifecycle and feature gates. The subclass layout is inflated, then
 * onViewCreated sets up the toolbar and calls initialSubscribe before initialView, and every
 * onResume reapplies the immersive status bar with the subclass's statusDark choice. checkComment
 * and checkVip first reload their flags from the injected Quick store through updateFlag. Each
 * then either runs the caller's block or sends the user to a rating dialog, the pay screen or the
 * login screen. The flags are private fields rewritten on each check, so they reflect the store at
 * the moment of the call.
 */
package com.calnobex.document.base

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.github.zackratos.ultimatebar.UltimateBar
import com.google.android.material.appbar.AppBarLayout
import com.calnobex.document.R
import com.calnobex.document.extensions.statusHeight
import com.calnobex.document.pay.eneity.CommentMsg
import com.calnobex.document.pay.eneity.UserInfo
import com.calnobex.document.tools.Quick

import org.koin.android.ext.android.inject

abstract class BaseFragment : Fragment() {

    /**
     * Set in initialToolbar and left null when the layout has no headLayout view; every use goes
     * through ?., so such layouts still work.
     */
    var appBarLayout: AppBarLayout? = null
    var toolbar: Toolbar? = null

    abstract fun getLayout(): Int

    /**
     * Runs before initialView on each view creation, so observers are registered before
     * initialView does its work.
     */
    open fun initialSubscribe() {
    }

    open fun initialView() {
    }

    open fun getTitle(): String {
        return ""
    }

    open fun statusDark(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialToolbar(view)
        initialSubscribe()
        initialView()
    }

    private fun initialToolbar(view: View) {
        appBarLayout = view.findViewById(R.id.headLayout)
        // Top padding equals the status bar height, so the toolbar sits below the bar that the
        // immersive mode set in onResume lets content draw under.
        appBarLayout?.setPadding(0, statusHeight(), 0, 0)
        toolbar = appBarLayout?.findViewById(R.id.toolbar)
        toolbar?.title = getTitle()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so coming back from a screen with a different statusDark choice
        // restores this fragment's icon colour.
        UltimateBar.with(requireActivity())
            .statusDark(statusDark())
            .create()
            .immersionBar()
    }


    fun toast(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }


    /**
     * Reads every gating flag fresh, so a login, purchase or rating stored elsewhere counts at the
     * next check.
     */
    private fun updateFlag() {
        paySwitch = quick.decodeBoolean("pay_switch", false)
        commentSwitch = quick.decodeBoolean("comment_switch", false)
        commentFlag = quick.decodeBoolean("comment_flag", false)
        commentTimes = quick.decodeInt("comment_times", 1)
        // VIP only when the stored user has an active membership with days left
        val userInfo = quick.decodeParcelable("user_info", UserInfo::class.java)
        vipFlag = userInfo != null && userInfo.vip_info.vip_type > 0 &&
                userInfo.vip_info.status > 0 && userInfo.vip_info.days > 0
        // A missing token decodes to the empty default and counts as logged out, as does a token
        // of only whitespace.
        loginFlag = quick.decodeString("token", "").isNotBlank()
    }

    private var vipFlag = false
    private var loginFlag = false
    private var paySwitch = false
    private var commentSwitch = false
    private var commentFlag = false
    private var commentTimes = 0
    protected val quick: Quick by inject()

    /**
     * Fallback text used by both dialogs when nothing is stored under their key; lazy, so
     * packageName is read only when a dialog first needs it.
     */
    private val defCommentMsg by lazy {
        CommentMsg(0, "提示", "如果您觉得app还可以，请给个五星好评，谢谢！", "任性购买","五星好评","任性购买",0,0,context?.packageName.toString(),"") }
    /**
     * Rating prompt used by checkComment; the negative button only closes it, and
     * setCancelable(false) blocks closing it by back press or outside taps.
     */
    private fun showOtherDialog() {
        var commentMsg = quick.decodeParcelable("comment_other_msg", defCommentMsg)
        AlertDialog.Builder(context!!)
            .setTitle(commentMsg?.msg1)
            .setMessage(commentMsg?.msg2)
            .setNegativeButton("继续使用", object : DialogInterface.OnClickListener {
                override fun onClick(p0: DialogInterface?, p1: Int) {

                }
            })
            .setPositiveButton(commentMsg?.msg4, object : DialogInterface.OnClickListener {
                override fun onClick(p0: DialogInterface?, p1: Int) {
                    kotlin.runCatching {
                        // The flag is saved before the store is opened, so later checkComment
                        // calls pass even when no store app handles the market link and
                        // runCatching swallows the error.
                        quick.encode("comment_flag", true)
                        val uri = Uri.parse("market://details?id=${context?.packageName}")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                        startActivity(intent)
                    }
                }
            })
            .setCancelable(false)
            .show()
    }

    /**
     * Reads its text from comment_hw_msg; the negative button's label also selects its action, and
     * only when it equals the default buy label does a tap go on to checkVip.
     */
    private fun showHuaWeiDialog() {
        var commentMsg = quick.decodeParcelable("comment_hw_msg", defCommentMsg)
        AlertDialog.Builder(context ?: throw NullPointerException())
            .setTitle(commentMsg?.msg1)
            .setMessage(commentMsg?.msg2)
            .setNegativeButton(commentMsg?.msg3, object : DialogInterface.OnClickListener {
                override fun onClick(p0: DialogInterface?, p1: Int) {
                    quick.decodeInt("comment_times", 0)
                    if (commentMsg?.msg3 == "任性购买") {
                        checkVip()
                    }
                }
            })
            .setPositiveButton(commentMsg?.msg4, object : DialogInterface.OnClickListener {
                override fun onClick(p0: DialogInterface?, p1: Int) {
                    kotlin.runCatching {
                        quick.encode("comment_flag", true)
                        val uri = Uri.parse("market://details?id=${context?.packageName}")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }
            })
            .setCancelable(false)
            .show()
    }

    /**
     * Runs block and returns true for VIP users, when comment_switch is off, or once comment_flag
     * is set. Example: vip false, switch true, flag false shows the dialog, skips block and
     * returns false.
     */
    fun checkComment(block: (() -> Unit)? = null): Boolean {
        updateFlag()
        if (vipFlag) {
            block?.invoke()
            return true
        } else if (commentSwitch) {
            if (commentFlag) {
                block?.invoke()
                return true
            } else {
                showOtherDialog()
                return false
            }
        } else {
            block?.invoke()
            return true
        }
    }

    /**
     * Login is tested first: logged in with VIP runs block and returns true, logged in without VIP
     * opens the pay screen, and no token opens login even when stored user info shows VIP. Only
     * the first case returns true.
     */
    fun checkVip(block: (() -> Unit)? = null): Boolean {
        updateFlag()
        if (loginFlag && vipFlag) {
            block?.invoke()
            return true
        } else if (loginFlag && !vipFlag) {
            findNavController().navigate(R.id.action_global_payFragment)
            return false
        }
        else {
            findNavController().navigate(R.id.action_global_loginFragment)
            return false
        }
    }

}
