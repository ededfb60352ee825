/*
 * Shows a web page in an embedded WebView, picking one of three fixed addresses from an integer
 * argument. Both the toolbar arrow and the system back button go through one handler, which steps
 * back through the page's history before leaving the screen.
 */
package com.calnobex.document.ui.tbs

import android.content.Intent
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import kotlinx.android.synthetic.main.tbs_fragment.*

class TbsFragment : BaseFragment() {
    override fun getTitle() = "文档"
    private val newWord = "https://www.kdocs.cn/office/w/guest?tid=0"
    private val listWord = "https://www.kdocs.cn/office/w/new/0"
    private val history = "https://www.kdocs.cn/latest"

    override fun getLayout(): Int = R.layout.tbs_fragment

    // Lazy, so the arguments are read once, on first use; missing arguments or a missing key give
    // 0, which opens the first address.
    private val action: Int by lazy { arguments?.getInt(Intent.ACTION_INSERT, 0) ?: 0 }

    override fun initialView() {

        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar?.setNavigationOnClickListener {
            navigateBack()
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                navigateBack()
            }

        // 加载地址
        val url = when (action) {
            0 -> newWord
            1 -> listWord
            else -> history
        }

        tbsWebView.loadUrl(url)
    }

    /**
     * 返回
     */
    private fun navigateBack() {
        if (tbsWebView.canGoBack()) tbsWebView.goBack() else findNavController().navigateUp()
    }
}
