/*
 * Routes launch on the stored "start_flag", defaulting to false, going to SplashActivity when it
 * is set and to MainActivity otherwise.
 */
package com.calnobex.document

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calnobex.document.tools.Quick
import org.koin.android.ext.android.inject

class StartActivity : AppCompatActivity() {

    private val quick: Quick by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initial()
    }

    private fun initial() {
        val startFlag = quick.decodeBoolean("start_flag", false)
        val intent = if (startFlag) Intent(this@StartActivity, SplashActivity::class.java) else Intent(
            this@StartActivity,
            MainActivity::class.java
        )
        startActivity(intent)
        // This activity has no layout and is finished right away.
        finish()
    }
}
