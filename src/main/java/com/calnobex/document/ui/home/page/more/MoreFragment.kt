/*
 * Shows every entry of allResItems in a two-column grid and, on a tap, navigates to the video
 * screen with the tapped item's pid under the "pid" argument. The toolbar's back arrow navigates
 * up the navigation stack.
 */
package com.calnobex.document.ui.home.page.more

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.constants.allResItems
import com.calnobex.document.recycler.GridItemDecoration
import com.calnobex.document.recycler.deployAdapter

class MoreFragment : BaseFragment() {

    override fun initialView() {
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The spacing comes from the interval dimension, and the 2 passed to the decoration
            // matches the two-column GridLayoutManager set below, so the two must change together.
            addItemDecoration(GridItemDecoration(resources.getDimensionPixelSize(R.dimen.interval), 2))
        }.deployAdapter(R.layout.item_vertical, brId = BR.itemData){
            setDataList(allResItems)
            setLayoutManger(GridLayoutManager(requireContext(), 2))
            // The second lambda argument is the tapped item from allResItems; only its pid is
            // handed to the video screen.
            onItemClick { _, mvItem, _ ->
                findNavController().navigate(
                    R.id.action_moreFragment_to_videoFragment,
                    bundleOf("pid" to mvItem.pid)
                )
            }
        }
    }

    override fun getTitle() = "更多视频"

    override fun getLayout(): Int = R.layout.more_fragment


}
