/*
 * Previews a document passed in the fragment arguments: once storage read and write permissions
 * are granted, its path is handed to a FileReaderView for rendering.
 */
package com.calnobex.document.ui.preview

import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.entities.Document
import com.ycbjie.webviewlib.FileReaderView
import androidx.navigation.findNavController

class PreviewFragment : BaseFragment() {

    /**
     * Resolved once on first access from the "document" argument; requireArguments throws if the
     * fragment has no arguments, while a missing key leaves it null.
     */
    private val document: Document? by lazy {
        requireArguments().getParcelable<Document>("document")
    }

    override fun getTitle(): String = getString(R.string.title_preview)

    override fun getLayout(): Int = R.layout.preview_fragment

    override fun initialView() {

        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        runWithPermissions(Permission.READ_EXTERNAL_STORAGE,Permission.WRITE_EXTERNAL_STORAGE) {
            // A null document skips rendering and leaves the viewer empty.
            document?.apply {
                this@PreviewFragment.view!!.findViewById<FileReaderView>(R.id.fileReaderView)
                    .show(path)
            }
        }
    }

}
