/*
 * Shows one list of Documents in a RecyclerView, reading the list back from the fragment
 * arguments. Tapping a row navigates to the preview screen with that Document.
 */
package com.calnobex.document.ui.doc

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.entities.Document
import com.calnobex.document.extensions.show
import com.calnobex.document.recycler.deployAdapter

class TypeFragment() : BaseFragment(){

    // Kept in the arguments, so a re-created fragment gets its list back.
    constructor(list: List<Document>) : this() {
        // The list is copied into an ArrayList before it is put in the bundle, which is the type
        // read back under "list".
        arguments = bundleOf("list" to ArrayList(list))
    }

    /**
     * Read on first use; the !! throws if the fragment was built without the "list" argument.
     */
    private val list by lazy { requireArguments().getParcelableArrayList<Document>("list")!! }

    override fun getLayout(): Int {
        return R.layout.fragment_type
    }

    override fun initialView() {
        // The empty hint is only ever shown here, never hidden.
        if (list.isEmpty()) requireView().findViewById<TextView>(R.id.emptyHit).show()

        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .deployAdapter<Document>(R.layout.item_course_file, BR.document) {
                // The adapter gets its own mutable copy, so its edits never reach the given
                // list.
                dataList = list.toMutableList()
                // The tapped row's Document is passed under the "document" key.
                onItemClick { _, data, _ ->
                    findNavController().navigate(
                        R.id.action_docFragment_to_previewFragment,
                        bundleOf("document" to data)
                    )
                }
            }
    }

}
