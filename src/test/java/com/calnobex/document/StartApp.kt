package com.calnobex.document

import android.app.Dialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: starts the app from StartActivity as Android does, follows the
 * activity it starts and prints the texts on its screen (run with -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val activity = startApp()
        Thread.sleep(1500)
        idle()
        println("== ${activity.javaClass.simpleName}")
        println(texts(activity.window.decorView).filter { it.isNotBlank() }.joinToString("\n"))
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            println("== dialog")
            println(texts(dialog.window!!.decorView).filter { it.isNotBlank() }.joinToString("\n"))
        }
    }
}
