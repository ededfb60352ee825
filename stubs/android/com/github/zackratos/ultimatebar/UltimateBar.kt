package com.github.zackratos.ultimatebar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Stand-in for the UltimateBar library (not served): with(activity).statusDark(b).create().immersionBar()
 * makes the status bar transparent, drawing the content under it, with dark icons when b is true.
 */
class UltimateBar private constructor(private val activity: Activity, private val dark: Boolean) {

    class Builder internal constructor(private val activity: Activity) {
        private var dark = false

        fun statusDark(dark: Boolean) = apply { this.dark = dark }

        fun create() = UltimateBar(activity, dark)
    }

    @Suppress("DEPRECATION")
    fun immersionBar() {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val flags = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }
}
