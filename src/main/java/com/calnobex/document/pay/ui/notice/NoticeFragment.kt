/*
 * Shows the notice text, putting a stored contact number in place of the default one.
 */
package com.calnobex.document.pay.ui.notice

import android.widget.TextView
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment

class NoticeFragment : BaseFragment() {
    override fun getLayout(): Int {
        return R.layout.fragment_notice
    }

    override fun getTitle(): String = getString(R.string.title_notice)

    override fun initialView() {
        // If the stored value is blank, the notice text stays as it is; otherwise every occurrence
        // of the default number is replaced.
        val qq = quick.decodeString("spaerqq")
        // Swap the default contact number in the notice for the stored one
        val notice = if (qq.isBlank()) {
            resources.getString(R.string.notice)
        } else {
            resources.getString(R.string.notice).replace("10000001", qq)
        }
        requireView().findViewById<TextView>(R.id.noticeText).run {
            text = notice
        }


    }


}
