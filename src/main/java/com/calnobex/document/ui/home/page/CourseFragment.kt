/*
 * Fills the course page with a horizontal row of templates and a vertical list of documents, each
 * fed by its own view model's LiveData. initialView creates both adapters, points row taps and the
 * two more texts at navigation, and starts both loads, the document load only after the storage
 * permissions are granted. initialSubscribe replaces each adapter's rows on every emission, and
 * its observers use the lateinit adapters, so initialView has to run before any emission arrives.
 */
package com.calnobex.document.ui.home.page

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.entities.Document
import com.calnobex.document.entities.Template
import com.calnobex.document.recycler.RecyclerAdapter
import com.calnobex.document.recycler.deployAdapter
import com.calnobex.document.ui.doc.DocViewModel
import com.calnobex.document.ui.temp.TempViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The course tab: the templates from assets and the local documents, each with an entry to its
 * full screen.
 */
class CourseFragment : BaseFragment() {

    private val tempModel by viewModel<TempViewModel>()

    private val docModel by viewModel<DocViewModel>()

    private lateinit var templateAdapter: RecyclerAdapter<Template>

    private lateinit var documentAdapter: RecyclerAdapter<Document>

    override fun getLayout() = R.layout.fragment_course

    override fun getTitle() = getString(R.string.course_page_title)

    override fun initialView() {
        // Each row binds its Template to the layout variable BR.template, and a tap passes the
        // same object in the bundle under the key template.
        templateAdapter = requireView().findViewById<RecyclerView>(R.id.templateRecyclerView)
            .deployAdapter<Template>(R.layout.item_course_template, BR.template) {
                setLayoutManger(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))
                onItemClick { _, template, _ ->
                    findNavController().navigate(
                        R.id.action_mainFragment_to_templateFragment,
                        bundleOf("template" to template)
                    )
                }
            }
        documentAdapter = requireView().findViewById<RecyclerView>(R.id.documentRecyclerView)
            .deployAdapter<Document>(R.layout.item_course_file, BR.document) {
                // Setting it here replaces any manager the view already has.
                setLayoutManger(LinearLayoutManager(requireContext()))
                onItemClick { _, document, _ ->
                    findNavController().navigate(
                        R.id.action_mainFragment_to_previewFragment,
                        bundleOf("document" to document)
                    )
                }
            }
        requireView().findViewById<TextView>(R.id.templateMoreText).setOnClickListener {
            // The more texts open the full template and document screens without arguments.
            findNavController().navigate(R.id.action_mainFragment_to_tempFragment)
        }
        requireView().findViewById<TextView>(R.id.documentMoreText).setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment_to_docFragment)
        }

        tempModel.obtainTemplates()
        // The same permissions the document screen asks for before it reads the Documents folder.
        runWithPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE) {
            docModel.obtainDoc()
        }
    }

    override fun initialSubscribe() {
        tempModel.templates.observe(viewLifecycleOwner) { map ->
            templateAdapter.dataList.clear()
            // All map groups are flattened in map order into one list, e.g. {a: [t1, t2], b: [t3]}
            // shows t1, t2, t3; a null map leaves the row empty.
            templateAdapter.dataList.addAll(map.orEmpty().values.flatten())
            templateAdapter.notifyDataSetChanged()
        }
        // A missing Documents folder posts null, which shows no documents.
        docModel.files.observe(viewLifecycleOwner) { map ->
            documentAdapter.dataList.clear()
            // Flattened the same way, so documents of every group show together.
            documentAdapter.dataList.addAll(map.orEmpty().values.flatten())
            documentAdapter.notifyDataSetChanged()
        }
    }
}
