/*
 * Shows the saved collection items in a two-column grid and lets the user open one item or wipe
 * them all. initialView sets up the toolbar back arrow, asks CollectViewModel to load the list and
 * builds the adapter. initialSubscribe copies each non-empty list the view model posts into that
 * adapter. Tapping an item navigates to the video screen with its pid. The clear button removes
 * the stored "collection" entry and empties the grid locally.
 */
package com.calnobex.document.ui.collect

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.entities.ItemData
import com.calnobex.document.recycler.GridItemDecoration
import com.calnobex.document.recycler.RecyclerAdapter
import com.calnobex.document.recycler.deployAdapter
import kotlinx.android.synthetic.main.collect_fragment.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CollectFragment : BaseFragment() {
    /**
     * The view model is resolved on first use, when initialView first touches it.
     */
    private val model by lazy { getViewModel<CollectViewModel>() }
    private lateinit var adapter: RecyclerAdapter<ItemData>
    override fun getLayout(): Int = R.layout.collect_fragment

    override fun getTitle(): String = getString(R.string.titile_collect)

    override fun initialView() {
        toolbar?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // If loading finishes before the observer is attached, LiveData still hands the stored
        // list to the observer when it subscribes.
        model.obtainCollect()
        recyclerView.addItemDecoration(
            GridItemDecoration(
                resources.getDimensionPixelSize(R.dimen.interval), 2
            )
        )
        adapter = recyclerView.deployAdapter(R.layout.item_vertical, BR.itemData) {
            setLayoutManger(
                GridLayoutManager(
                    context, 2
                )
            )
            onItemClick { _, itemData: ItemData, _ ->
                findNavController().navigate(
                    R.id.action_collectFragment_to_videoFragment,
                    bundleOf("pid" to itemData.pid)
                )
            }
        }
        clearFlaButton.setOnClickListener {
            // This is the same key CollectViewModel reads, so a later reload finds nothing stored.
            // The adapter is cleared by hand because no new list is posted.
            quick.remove("collection")
            adapter.dataList.clear()
            adapter.notifyDataSetChanged()
            hitTextView.visibility = View.VISIBLE
        }
    }

    override fun initialSubscribe() {
        model.collects.observe(viewLifecycleOwner, { list ->
            if (list.isEmpty()) {
                hitTextView.visibility = View.VISIBLE
            } else {
                hitTextView.visibility = View.GONE
                adapter.dataList.clear()
                adapter.dataList.addAll(list)
                adapter.notifyDataSetChanged()
            }
        })
    }
}
