/*
 * Displays a privacy screen with a back arrow that navigates up and a body made of the app name
 * directly followed by the privacy text resource.
 */
package com.calnobex.document.ui.mine.page

import android.widget.TextView
import androidx.navigation.findNavController
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment

internal class PrivacyFragment : BaseFragment() {

    override fun getTitle() = getString(R.string.title_privacy)

    override fun getLayout(): Int = R.layout.fragment_privacy

    override fun initialView() {
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        view!!.findViewById<TextView>(R.id.priText).apply {
            // No separator is inserted, so any spacing between the two strings has to come from
            // the privacy text itself.
            text = this@PrivacyFragment.resources.getString(R.string.app_name) + this@PrivacyFragment.resources.getString(R.string.private_text)
        }
    }

}
