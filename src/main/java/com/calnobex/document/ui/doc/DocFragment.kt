/*
 * Shows documents split into WORD, PPT and EXCEL tabs. Once storage permissions are granted,
 * DocViewModel loads the files. Each map it posts rebuilds the ViewPager2 pages and their tab
 * labels.
 */
package com.calnobex.document.ui.doc

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.google.android.material.tabs.TabLayoutMediator
import com.calnobex.document.R
import com.calnobex.document.base.BaseFragment
import com.calnobex.document.entities.Document
import com.calnobex.document.extensions.statusHeight
import kotlinx.android.synthetic.main.doc_fragment.*
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DocFragment : BaseFragment() {
    private val model: DocViewModel by lazy { getViewModel<DocViewModel>() }
    override fun getLayout(): Int = R.layout.doc_fragment
    override fun initialView() {
        // Top padding equal to statusHeight() keeps the app bar content below the status bar.
        myAppBarLayout.setPadding(0, statusHeight(), 0, 0)
        myToolbar.apply {
            title = "文件"
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        // obtainDoc runs only inside this callback, so without both permissions no files load and
        // the pager is never built.
        runWithPermissions(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE) {
            model.obtainDoc()
        }
    }

    override fun initialSubscribe() {
        model.files.observe(viewLifecycleOwner, { map ->
            initialViewPager(map)
        })
    }

    private fun initialViewPager(map: Map<String, List<Document>>) {
        // A missing key falls back to an empty list, so all three tabs always exist. For example,
        // a map holding only "ppt" gives empty WORD and EXCEL pages.
        val wordDocs = map["doc"] ?: arrayListOf()
        val pptDocs = map["ppt"] ?: arrayListOf()
        val excelDocs = map["xls"] ?: arrayListOf()
        val fragments = arrayListOf(
            TypeFragment(wordDocs),
            TypeFragment(pptDocs),
            TypeFragment(excelDocs)
        )
        // The order must match fragments, because the mediator labels position 0 as WORD, 1 as PPT
        // and 2 as EXCEL.
        val names = arrayListOf("WORD", "PPT", "EXCEL")
        viewPager.adapter = object : FragmentStateAdapter(this@DocFragment) {
            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = names[position]
        }.attach()
    }
}
