/*
 * Simulates a feedback submission: tapping the commit button shows a progress dialog for two
 * seconds, closes it, then shows a success alert, and no input is read or sent.
 */
package com.calnobex.document.ui.mine.page

import android.app.ProgressDialog
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class OpinionFragment : BaseFragment() {

    override fun getTitle() = getString(R.string.title_opinion)

    override fun getLayout(): Int = R.layout.fragment_opinion

    override fun initialView() {
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        view!!.apply {

            findViewById<Button>(R.id.commitBtn)
                .setOnClickListener {

                    //模拟提交信息
                    lifecycleScope.launch {

                        val hud = ProgressDialog.show(this@OpinionFragment.context, "", "提交中...")
                        // The finally block dismisses the dialog even when cancellation interrupts
                        // the delay, and the success alert is then skipped because the
                        // cancellation propagates.
                        try { delay(2000L) } finally { hud.dismiss() }

                        AlertDialog.Builder(this@OpinionFragment.context!!)
                            .setMessage("提交成功")
                            .setPositiveButton("确认", null)
                            .show()

                    }

                }
        }
    }
}
