/*
 * Shows the main layout with an immersive status bar and logs session resume and pause to
 * analytics. On create it reads the "start_flag" boolean from Quick storage. If the flag is set,
 * it shows a policy dialog that can't be dismissed, and confirming it clears the flag.
 */
package com.calnobex.document

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.github.zackratos.ultimatebar.UltimateBar
import com.calnobex.document.tools.Quick
import com.umeng.analytics.MobclickAgent
import org.koin.android.ext.android.inject

class MainActivity : AppCompatActivity() {

    private val quick: Quick by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initialPolicy()
        initialToolbar()
    }

    private fun initialToolbar() {
        UltimateBar
            .with(this)
            .statusDark(true)
            .create()
            .immersionBar()
    }

    private fun initialPolicy() {
        // The default is true, so a missing key also shows the dialog.
        val startFlag = quick.decodeBoolean("start_flag", true)
        if (startFlag) {
            // With setCancelable(false), back and outside taps can't close the dialog, so the flag
            // is only cleared when the user presses confirm.
            AlertDialog.Builder(this@MainActivity)
                .setTitle("隐私政策")
                .setView(R.layout.dialog_policy)
                .setCancelable(false)
                .setPositiveButton("确认") { _, _ ->
                    quick.encode("start_flag", false)
                }
                .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause below, so analytics sessions stay balanced.
        MobclickAgent.onResume(this@MainActivity)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this@MainActivity)
    }
}
