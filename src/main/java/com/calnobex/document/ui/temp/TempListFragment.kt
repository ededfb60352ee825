package com.calnobex.document.ui.temp

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.entities.Template
import com.calnobex.document.recycler.deployAdapter
import kotlinx.android.synthetic.main.fragment_temp_list.*

class TempListFragment() : BaseFragment() {

    // Kept in the arguments, so a re-created fragment gets its templates back.
    constructor(templates: List<Template>) : this() {
        arguments = bundleOf("templates" to ArrayList(templates))
    }

    private val templates by lazy { requireArguments().getParcelableArrayList<Template>("templates")!! }

    override fun getLayout(): Int = R.layout.fragment_temp_list

    override fun initialView() {

        recyclerView.deployAdapter(R.layout.item_temp_template, BR.template) {
            // Three columns per row.
            setLayoutManger(GridLayoutManager(requireContext(), 3))
            // Hands the adapter a copy, so changes to its list never touch the given list.
            setDataList(templates.toMutableList())
            // The clicked Template is passed under the "template" key, so it must be a type a
            // Bundle can hold.
            onItemClick { _, template, _ ->
                findNavController().navigate(R.id.action_tempFragment_to_templateFragment,
                    bundleOf("template" to template))
            }
        }
    }
}
