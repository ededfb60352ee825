/*
 * Wires the home page's entry points into the navigation graph: a new-document image, three item
 * lists and two more links, each leading out of mainFragment. The work and all-resources lists
 * open the video screen with the tapped item's pid. The article list opens the web screen with the
 * item's url. The two links open the more screen or the cheats list. No state is kept between
 * taps, and each handler reads only the tapped item or fixed arguments.
 */
package com.calnobex.document.ui.home.page

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.constants.allResItems
import com.calnobex.document.constants.dayArticleItems
import com.calnobex.document.constants.workItems
import com.calnobex.document.recycler.deployAdapter

class HomeFragment : BaseFragment() {

    override fun getLayout() = R.layout.fragment_home

    override fun statusDark() = false

    override fun initialView() {
        // The string value of Intent.ACTION_INSERT serves as the bundle key, with 0 as its value,
        // so the target screen must read that same key.
        requireView().findViewById<ImageView>(R.id.newDocImage)
            .setOnClickListener(
                Navigation.createNavigateOnClickListener(
                    R.id.action_mainFragment_to_tbsFragment,
                    bundleOf(Intent.ACTION_INSERT to 0)
                )
            )
        // Shares its horizontal layout and pid-to-video handling with the all-resources list
        // below. Only the item layout and the data source differ.
        requireView().findViewById<RecyclerView>(R.id.workRecyclerView)
            .deployAdapter(R.layout.item_work, BR.itemData) {
                setDataList(workItems)
                setLayoutManger(
                    LinearLayoutManager(
                        requireContext(),
                        RecyclerView.HORIZONTAL,
                        false
                    )
                )
                onItemClick { _, data, _ ->
                    findNavController().navigate(
                        R.id.action_mainFragment_to_videoFragment,
                        bundleOf("pid" to data.pid)
                    )
                }
            }
        requireView().findViewById<RecyclerView>(R.id.newRecyclerView)
            .deployAdapter(R.layout.item_home_new, BR.itemData) {
                setLayoutManger(
                    LinearLayoutManager(
                        requireContext(),
                        RecyclerView.HORIZONTAL,
                        false
                    )
                )
                setDataList(allResItems)
                onItemClick { _, data, _ ->
                    findNavController().navigate(
                        R.id.action_mainFragment_to_videoFragment,
                        bundleOf("pid" to data.pid)
                    )
                }
            }
        requireView().findViewById<RecyclerView>(R.id.skillRecyclerView)
            .deployAdapter(R.layout.item_home_article, BR.itemData) {
                setDataList(dayArticleItems)
                // Article items are sent by url rather than pid, so this list goes to the web
                // screen and passes the url under the key url.
                onItemClick { _, data, _ ->
                    findNavController().navigate(
                        R.id.action_mainFragment_to_webFragment,
                        bundleOf("url" to data.url)
                    )
                }
            }
        // createNavigateOnClickListener finds the nav controller from the clicked view when the
        // tap happens, so these listeners hold no reference to this fragment.
        requireView().findViewById<TextView>(R.id.newMoreText)
            .setOnClickListener(
                Navigation.createNavigateOnClickListener(
                    R.id.action_mainFragment_to_moreFragment
                )
            )
        // Sends type 0, the same value the explore page's word card sends, so both open the cheats
        // list with the same type.
        requireView().findViewById<TextView>(R.id.skillMoreText)
            .setOnClickListener(
                Navigation.createNavigateOnClickListener(
                    R.id.action_mainFragment_to_cheatsListFragment,
                    bundleOf("type" to 0)
                )
            )
    }
}
