/*
 * Builds the explore page from three parts. A horizontal list of all resource items opens the
 * video screen for the tapped item. A pager of article lists is tied to a tab strip. Four category
 * cards open the cheats list with a numeric type. The pager adapter and the tab mediator both
 * index into the fragments list, and each tab takes its label from titles at the same index. The
 * card listener is a property set when the fragment is constructed, so it already exists when
 * initialView attaches it.
 */
package com.calnobex.document.ui.home.page

import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.calnobex.document.BR
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.constants.allResItems
import com.calnobex.document.constants.dayArticleItems
import com.calnobex.document.constants.excelArticelItems
import com.calnobex.document.constants.newArticleItems
import com.calnobex.document.constants.pptArticleItems
import com.calnobex.document.constants.wordArticleItems
import com.calnobex.document.recycler.deployAdapter
import com.calnobex.document.ui.home.page.explore.CheatsFragment

class ExploreFragment : BaseFragment() {

    /**
     * Only the tab mediator reads this list, by pager position, so its order must follow the
     * fragments list.
     */
    private val titles by lazy {
        arrayListOf("新手入门", "每日一办公", "PPT秘籍", "Word", "Excel", "PPT")
    }
    /**
     * Each page is a CheatsFragment built with one article list. The adapter hands out these same
     * instances by position, and the size of this list sets the page count.
     */
    private val fragments by lazy {
        arrayListOf(
            CheatsFragment(newArticleItems),
            CheatsFragment(dayArticleItems),
            CheatsFragment(pptArticleItems),
            CheatsFragment(wordArticleItems),
            CheatsFragment(excelArticelItems)
        )
    }

    override fun getLayout() = R.layout.fragment_explore

    override fun initialView() {
        requireView().findViewById<RecyclerView>(R.id.newRecyclerView)
            .deployAdapter(R.layout.item_home_new, BR.itemData) {
                setDataList(allResItems)
                setLayoutManger(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
                // Only the tapped item's pid is passed to the video screen, under the key pid.
                onItemClick { _, data, _ ->
                    findNavController().navigate(
                        R.id.action_mainFragment_to_videoFragment,
                        bundleOf("pid" to data.pid)
                    )
                }
            }

        // The adapter is set before the mediator attaches, since TabLayoutMediator needs the pager
        // to have an adapter at attach time.
        requireView().findViewById<ViewPager2>(R.id.jiqiaoViewPager).adapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount() = fragments.size
                override fun createFragment(position: Int) = fragments[position]
            }
        // Makes one tab per pager page and labels it from titles at that position. For example,
        // page 0 gets the first title.
        TabLayoutMediator(
            requireView().findViewById(R.id.jiqiaoTabLayout),
            requireView().findViewById(R.id.jiqiaoViewPager)
        ) { tab, position ->
            tab.setText(titles[position])
        }.attach()

        // All four cards share one listener, which tells them apart by view id.
        arrayOf(
            requireView().findViewById<CardView>(R.id.wordCard),
            requireView().findViewById<CardView>(R.id.excelCard),
            requireView().findViewById<CardView>(R.id.pptCard),
            requireView().findViewById<CardView>(R.id.dayCard)
        ).apply {
            forEach { card ->
                card.setOnClickListener(onCardClick)
            }
        }
    }

    private val onCardClick = View.OnClickListener {
        // Maps the card id to the type argument: word sends 0, excel 1 and ppt 2.
        when (it.id) {
            R.id.excelCard -> {
                findNavController().navigate(
                    R.id.action_mainFragment_to_cheatsListFragment,
                    bundleOf("type" to 1)
                )
            }
            R.id.pptCard -> {
                findNavController().navigate(
                    R.id.action_mainFragment_to_cheatsListFragment,
                    bundleOf("type" to 2)
                )
            }
            R.id.wordCard -> {
                findNavController().navigate(
                    R.id.action_mainFragment_to_cheatsListFragment,
                    bundleOf("type" to 0)
                )
            }
            else -> {
                // Any id not matched above lands here and sends type 3. Of the four cards, that is
                // only dayCard, and a card added to the array without its own case would also open
                // type 3.
                findNavController().navigate(
                    R.id.action_mainFragment_to_cheatsListFragment,
                    bundleOf("type" to 3)
                )
            }
        }
    }
}
