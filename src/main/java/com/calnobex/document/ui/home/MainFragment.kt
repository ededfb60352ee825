/*
 * Hosts four top-level pages in a ViewPager2 and keeps it in step with the bottom navigation bar
 * in both directions. A selected menu item sets the pager's current item, and a page change checks
 * the menu item at the same index. Swiping is turned off, so the bar is the only way to change
 * pages.
 */
package com.calnobex.document.ui.home

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.ui.home.page.CourseFragment
import com.calnobex.document.ui.home.page.ExploreFragment
import com.calnobex.document.ui.home.page.HomeFragment
import com.calnobex.document.ui.mine.MineFragment

class MainFragment : BaseFragment() {

    private val fragments by lazy {
        // The array order must match both the menu item order and the id-to-index mapping below.
        arrayOf<BaseFragment>(HomeFragment(), CourseFragment(), ExploreFragment(), MineFragment())
    }

    override fun getLayout() = R.layout.fragment_main

    override fun initialView() {
        requireView().findViewById<ViewPager2>(R.id.viewPager).apply {
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@MainFragment) {
                override fun getItemCount() = fragments.size
                // Each position always returns the same held instance rather than a new fragment.
                override fun createFragment(position: Int) = fragments[position]
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Relies on menu item i standing for page i.
                    requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(position)
                        .isChecked = true
                }
            })
        }

        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).apply {
            // A null tint shows the icons in their own colours.
            itemIconTintList = null
            setOnNavigationItemSelectedListener {

                // Any other id, including the last tab, goes to page 3.
                requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = when (it.itemId) {
                    R.id.homeFragment -> 0
                    R.id.courseFragment -> 1
                    R.id.exploreFragment -> 2
                    else -> 3
                }
                // Returning true lets the bar show the item as selected.
                true
            }
        }
    }
}
