/*
 * Shows an about screen whose toolbar back arrow pops the navigation stack and whose name label
 * reads the app name, " V", then the installed version name.
 */
package com.calnobex.document.ui.mine.page

import android.widget.TextView
import androidx.navigation.findNavController
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment

internal class AboutFragment : BaseFragment() {

    override fun getTitle() = getString(R.string.title_about)

    override fun getLayout(): Int = R.layout.fragment_about
    override fun initialView() {
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        view!!.findViewById<TextView>(R.id.nameTv).apply {
            text = StringBuilder().let {
                it.append(this@AboutFragment.resources.getString(R.string.app_name))
                it.append(" V")
                // When the context is missing, the safe-call chain yields null and StringBuilder
                // appends the text "null", giving for example "AppName Vnull".
                it.append(
                    this@AboutFragment.context?.packageManager?.getPackageInfo(this@AboutFragment.context?.packageName, 0)?.versionName
                )
            }
        }
    }

}
