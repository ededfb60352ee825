/*
 * Shows a list of article items in a RecyclerView and opens a tapped item's url in the web screen.
 * The list comes from the integer "type" argument. Tapping the toolbar's back icon navigates up.
 */
package com.calnobex.document.ui.cheats

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.constants.dayArticleItems
import com.calnobex.document.constants.excelArticelItems
import com.calnobex.document.constants.pptArticleItems
import com.calnobex.document.constants.wordArticleItems
import com.calnobex.document.recycler.deployAdapter

class CheatsListFragment : BaseFragment() {
    override fun getLayout(): Int = R.layout.cheats_list_fragment
    override fun getTitle(): String = "文章"

    /**
     * requireArguments throws if the fragment has no arguments bundle; a bundle without "type"
     * gives 0.
     */
    private val type by lazy { requireArguments().getInt("type", 0) }
    /**
     * Types 0 to 3 choose the word, excel, ppt or day list; any other value falls back to the word
     * list.
     */
    private val items by lazy {
        when (type) {
            0 -> wordArticleItems
            1 -> excelArticelItems
            2 -> pptArticleItems
            3 -> dayArticleItems
            else -> wordArticleItems
        }
    }


    override fun initialView() {
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.deployAdapter(R.layout.item_home_article, BR.itemData) {
            setDataList(items)
            // The tapped item's url is passed to the web screen under the "url" key.
            onItemClick { _, data, _ ->
                findNavController().navigate(R.id.action_cheatsListFragment_to_webFragment, bundleOf("url" to data.url))
            }
        }
    }

}
