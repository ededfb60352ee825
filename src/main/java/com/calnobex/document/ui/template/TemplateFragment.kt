/*
 * Shows a template's preview image and lets the user save the template file to device storage.
 * Tapping the save button first asks for storage read and write permissions, then hands the
 * template to the view model to copy. The outcome comes back through two observed LiveData values
 * and is shown as a toast: the saved path on success, or a message on failure.
 */
package com.calnobex.document.ui.template

import android.widget.ImageView
import androidx.navigation.findNavController
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.entities.Template
import org.koin.androidx.viewmodel.ext.android.viewModel

class TemplateFragment : BaseFragment() {
    private val model: TemplateViewModel by viewModel()
    /**
     * Read once, on first use, from the fragment arguments under the "template" key; it can be
     * null, so every use goes through a null-safe call.
     */
    private val template by lazy { requireArguments().getParcelable<Template>("template") }
    override fun getLayout(): Int {
        return R.layout.template_fragment
    }

    override fun initialView() {
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        Glide.with(this).load(template?.preview).into(view!!.findViewById<ImageView>(R.id.previewImage))
        view!!.findViewById<FloatingActionButton>(R.id.saveButton).setOnClickListener {
            runWithPermissions(
                Permission.READ_EXTERNAL_STORAGE,
                Permission.WRITE_EXTERNAL_STORAGE
            ) {
                // Runs only after both storage permissions have been granted.
                template?.let { model.downTemplate(it) }
            }
        }
    }

    override fun initialSubscribe() {
        // Observers are bound to the view lifecycle, so they stop when the fragment's view is
        // destroyed.
        model.templateLiveData.observe(viewLifecycleOwner, {
            toast("保存成功:$it")
        })
        model.messageLiveData.observe(viewLifecycleOwner, {
            toast(it)
        })
    }

    override fun getTitle(): String {
        return getString(R.string.title_template)
    }
}
