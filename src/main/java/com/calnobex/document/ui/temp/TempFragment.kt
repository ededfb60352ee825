/*
 * Shows document templates in three swipeable tabs. Setting up the view pads the app bar, sets up
 * the toolbar and asks the view model to load the templates. The observed templates LiveData then
 * calls initialViewPager, which builds one list page per type and labels the tabs. The pages
 * appear only once a loaded map arrives.
 */
package com.calnobex.document.ui.temp

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.entities.Template
import com.calnobex.document.extensions.statusHeight
import kotlinx.android.synthetic.main.temp_fragment.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TempFragment : BaseFragment() {
    override fun getLayout(): Int = R.layout.temp_fragment

    override fun getTitle(): String = getString(R.string.title_temp)

    private val model by lazy { getViewModel<TempViewModel>() }

    override fun initialView() {
        // The top padding equals the status bar height, so the toolbar is drawn below the status
        // bar.
        myAppBarLayout.setPadding(0, statusHeight(), 0, 0)
        myToolbar.title = "模板"
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        myToolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        model.obtainTemplates()
    }

    override fun initialSubscribe() {
        model.templates.observe(viewLifecycleOwner, ::initialViewPager)
    }

    /**
     * 初始化TabPager
     */
    private fun initialViewPager(templates: Map<String, List<Template>>) {
        // A type missing from the map gives an empty page.
        val wordTemps = templates["word"] ?: listOf()
        val pptTemps = templates["ppt"] ?: listOf()
        val excelTemps = templates["excel"] ?: listOf()
        val fragments = arrayListOf(
            TempListFragment(wordTemps),
            TempListFragment(pptTemps),
            TempListFragment(excelTemps)
        )

        // Titles are matched to pages by position, so this order must follow the fragments list.
        val titles = arrayListOf("WORD", "PPT", "EXCEL")

        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
