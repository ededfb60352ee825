/*
 * Shows a web page inside this fragment by loading the address passed in the "url" argument into
 * the layout's WebView. JavaScript is on, and the page gets a wide, zoomable, single-column
 * layout. The toolbar's back arrow pops the navigation stack.
 */
package com.calnobex.document.ui.web

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.findNavController
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment

@SuppressLint("SetJavaScriptEnabled")
class WebFragment : BaseFragment() {

    /**
     * Resolved lazily on first access, so the arguments must be set before initialView runs; a
     * missing key falls back to the given default.
     */
    private val url by lazy { requireArguments().getString("url", "") }

    override fun getTitle(): String = getString(R.string.titile_web)

    override fun initialView() {
        toolbar?.let {
            it.setNavigationIcon(R.drawable.ic_arrow_back)
            it.setNavigationOnClickListener { _ ->
                it.findNavController().navigateUp()
            }
        }
        requireView().findViewById<WebView>(R.id.webView).apply {
            this.settings.apply {
                javaScriptEnabled = true
                blockNetworkImage = false
                // Pages served over HTTPS will not load HTTP subresources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            this.settings.setSupportZoom(true)
            this.settings.apply {
                useWideViewPort = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                loadWithOverviewMode = true
            }
            this.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    // Returning false lets the WebView load each followed link itself instead of
                    // handing it to another app.
                    return false
                }
            }
            requireView().findViewById<WebView>(R.id.webView).loadUrl(this@WebFragment.url)
        }
    }

    override fun getLayout(): Int = R.layout.fragment_web
}
