package com.calnobex.document.ui.home.page.explore

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.entities.ItemData
import com.calnobex.document.recycler.deployAdapter

/**
 * The list is taken as given from the caller and kept in the arguments, so a re-created fragment
 * gets it back; this fragment never changes it.
 */
class CheatsFragment() : BaseFragment() {

    constructor(items: List<ItemData>) : this() {
        arguments = bundleOf("items" to ArrayList(items))
    }

    private val items by lazy { requireArguments().getParcelableArrayList<ItemData>("items")!! }

    override fun initialView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(
            R.layout.item_home_article,
            brId = BR.itemData
        ) {
            // A mutable copy goes to the adapter, so changes to the adapter's data list leave
            // items untouched.
            setDataList(items.toMutableList())
            // Tapping an article opens the web screen, passing its url under the "url" key.
            onItemClick { _, article, _ ->
                findNavController().navigate(
                    R.id.action_mainFragment_to_webFragment,
                    bundleOf("url" to article.url)
                )
            }
        }
    }

    override fun getLayout(): Int = R.layout.cheats_fragment


}
