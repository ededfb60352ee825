package kotlinx.android.synthetic.main.tbs_fragment

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.calnobex.document.R

/**
 * Stand-in for the removed Kotlin Android Extensions: the view of tbs_fragment found by id in the
 * fragment's view.
 */
val Fragment.tbsWebView: WebView
    get() = requireView().findViewById<WebView>(R.id.tbsWebView)
