/*
 * Covers the document features reached from the course tab: listing templates and documents,
 * opening previews, browsing both by type in tabbed screens, and copying a template into the
 * public Documents folder. Each test first clears that folder and the permission library's
 * singleton, writes any files it needs, then opens the course tab and grants the storage request
 * it raises. Lists are checked through their RecyclerAdapter's dataList. ViewPager2 pages are
 * found through the fragment tags, so a page must have been shown before page(i) can find it.
 */
package com.calnobex.document

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Environment
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.document.entities.Document
import com.calnobex.document.entities.Template
import com.calnobex.document.recycler.RecyclerAdapter
import com.calnobex.document.ui.doc.DocFragment
import com.calnobex.document.ui.home.MainFragment
import com.calnobex.document.ui.home.page.CourseFragment
import com.calnobex.document.ui.preview.PreviewFragment
import com.calnobex.document.ui.temp.TempFragment
import com.calnobex.document.ui.template.TemplateFragment
import com.google.android.material.tabs.TabLayout
import com.ycbjie.webviewlib.FileReaderView
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 6 and 15 to 18: the course tab, documents, preview, templates and saving a template. */
@RunWith(RobolectricTestRunner::class)
class DocsTest : AppTestBase() {

    private val docsDir: File
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)

    /**
     * assent keeps its pending request in a JVM-wide singleton, and the Documents folder outlives a
     * test: start without either left by an earlier test.
     */
    @Before
    fun forgetAssent() {
        // A document written by one test would otherwise appear in the next test's lists and
        // change their counts.
        docsDir.deleteRecursively()
        // Clearing the static instance field to null removes any pending request left by an
        // activity from an earlier test.
        Class.forName("com.afollestad.assent.internal.Assent").getDeclaredField("instance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** The user allows the storage dialog: the permissions granted, the answer in the order asked. */
    private fun allow(activity: Activity) {
        // The shadow grant makes later permission checks pass, and the direct callback delivers
        // the answer to the code that asked, with every entry granted.
        waitFor("permission request") { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(
            asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PERMISSION_GRANTED }
        )
        idle()
    }

    /**
     * Opening the course tab raises the storage request, so it is answered here before the tab is
     * used.
     */
    private fun courseTab(): MainActivity = startMain().also {
        it.findViewById<View>(R.id.courseFragment).performClick()
        idle()
        allow(it)
    }

    private fun MainActivity.course(): View =
        (current(this) as MainFragment).childFragmentManager.fragments.first { it is CourseFragment }.requireView()

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /**
     * This is an unchecked cast: a wrong T fails only later, at the point where an element is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.items(): List<T> = (adapter as RecyclerAdapter<T>).dataList

    /** A ViewPager2 page (FragmentStateAdapter tags them f0, f1, ...) of a tabbed screen. */
    private fun Fragment.page(i: Int): View = childFragmentManager.findFragmentByTag("f$i")!!.requireView()

    private fun Fragment.tabs(): List<String> = requireView().findViewById<TabLayout>(R.id.tabLayout)
        .let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /**
     * Clicking the tab's view selects it as a user would; the wait covers the page fragment being
     * added and its view being created.
     */
    private fun Fragment.showTab(i: Int): View {
        requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.view.performClick()
        waitFor("tab $i") { childFragmentManager.findFragmentByTag("f$i")?.view != null }
        return page(i)
    }

    /** From the course tab to the templates screen (three tabs from assets) and its first WORD template. */
    private fun openTemplate(activity: MainActivity): Template {
        activity.course().findViewById<View>(R.id.templateMoreText).performClick()
        idle()
        val temp = current(activity) as TempFragment
        waitFor("template tabs") { temp.tabs().size == 3 }
        assertEquals(listOf("WORD", "PPT", "EXCEL"), temp.tabs())
        var word = emptyList<Template>()
        for ((i, type) in listOf("word" to "docx", "ppt" to "pptx", "excel" to "xlsx").withIndex().reversed()) {
            val list = temp.showTab(i).findViewById<RecyclerView>(R.id.recyclerView)
            word = list.items()
            assertEquals(2, word.size)
            // each preview is paired with the template of its own name and type
            word.forEach {
                assertTrue(it.source, it.source.startsWith("${type.first}/template/") && it.source.endsWith(type.second))
                assertEquals("file:///android_asset/${type.first}/preview/${it.getName().substringBefore('.')}.png", it.preview)
            }
        }
        // Tab 0 was shown last, so its page and first row are in place to be tapped.
        temp.page(0).findViewById<RecyclerView>(R.id.recyclerView).tap(0)
        val fragment = current(activity) as TemplateFragment
        // The template screen must have received, under its "template" argument, the same template
        // as the first WORD row.
        return fragment.requireArguments().getParcelable<Template>("template")!!.also { assertEquals(word[0], it) }
    }

    /** Job 6. */
    @Test
    fun courseTabShowsTemplatesAndDocumentsAndOpensEach() {
        File(docsDir, "report.docx").writeText("report")
        val activity = courseTab()
        val templates = activity.course().findViewById<RecyclerView>(R.id.templateRecyclerView)
        val documents = activity.course().findViewById<RecyclerView>(R.id.documentRecyclerView)
        // Both lists load asynchronously, so the wait needs the counts together: six templates and
        // the single document written above.
        waitFor("course lists") { templates.items<Template>().size == 6 && documents.items<Document>().size == 1 }
        assertEquals("report.docx", documents.items<Document>()[0].name)
        // A .docx document must carry the doc icon.
        assertEquals(R.drawable.aa_icon_doc, documents.items<Document>()[0].icon)

        templates.tap(0)
        val template = current(activity) as TemplateFragment
        assertEquals(templates.items<Template>()[0], template.requireArguments().getParcelable<Template>("template"))
        back(activity)

        // Returning can give the course page new views, so the list is looked up again instead of
        // reusing documents.
        val again = activity.course().findViewById<RecyclerView>(R.id.documentRecyclerView)
        waitFor("documents again") { again.items<Document>().size == 1 }
        again.tap(0)
        val preview = current(activity) as PreviewFragment
        assertEquals(File(docsDir, "report.docx").absolutePath,
            preview.requireArguments().getParcelable<Document>("document")!!.path)
        back(activity)

        activity.course().findViewById<View>(R.id.documentMoreText).performClick()
        idle()
        assertTrue(current(activity) is DocFragment)
        back(activity)
        activity.course().findViewById<View>(R.id.templateMoreText).performClick()
        idle()
        waitFor("template page") { (current(activity) as TempFragment).childFragmentManager.findFragmentByTag("f0")?.view != null }
        // The recreated activity must restore the template screen as its current destination, with
        // its first page again listing both templates.
        val temp = current(recreated(activity)) as TempFragment // as after a rotation
        waitFor("restored templates") { temp.childFragmentManager.findFragmentByTag("f0")?.view != null }
        assertEquals(2, temp.page(0).findViewById<RecyclerView>(R.id.recyclerView).items<Template>().size)
    }

    /** Job 17, 18. */
    @Test
    fun savingATemplateCopiesItIntoDocuments() {
        val activity = courseTab()
        val template = openTemplate(activity)
        val fragment = current(activity)
        // Saving starts only once the preview image has loaded, so the template screen is fully
        // set up.
        waitFor("preview image") { fragment.requireView().findViewById<ImageView>(R.id.previewImage).drawable != null }

        fragment.requireView().findViewById<View>(R.id.saveButton).performClick()
        val file = File(docsDir, template.getName())
        // The success toast carries the absolute path of the copy, which is named after the
        // template inside Documents.
        waitFor("saved toast") { ShadowToast.getTextOfLatestToast() == "保存成功:${file.absolutePath}" }
        // The saved file must match, byte for byte, the asset that the template names as its
        // source.
        assertArrayEquals(activity.assets.open(template.source).readBytes(), file.readBytes())
    }

    /** Job 18, failure. */
    @Test
    fun aFailedSaveToastsItsMessage() {
        val activity = courseTab()
        val template = openTemplate(activity)
        // a folder already holds the template's name, so the copy can't be written
        File(docsDir, template.getName()).mkdirs()
        // The copy must then fail, and the failure toast must appear instead of the success one.
        current(activity).requireView().findViewById<View>(R.id.saveButton).performClick()
        waitFor("failure toast") { ShadowToast.getTextOfLatestToast() == "下载出现问题..." }
    }

    /** Job 15, 16. */
    @Test
    fun documentsListedByTypeWithEmptyHintAndPreviewed() {
        // "docket.xlsx" names "doc" but is a spreadsheet: its extension decides the tab
        listOf("letter.docx", "docket.xlsx", "notes.txt").forEach { File(docsDir, it).writeText(it) }
        val activity = courseTab()
        activity.course().findViewById<View>(R.id.documentMoreText).performClick()
        idle()
        val doc = current(activity) as DocFragment
        waitFor("document tabs") { doc.tabs().size == 3 }
        assertEquals(listOf("WORD", "PPT", "EXCEL"), doc.tabs())
        // Expected names per tab: letter.docx under WORD, nothing under PPT and docket.xlsx under
        // EXCEL; notes.txt matches no tab and must appear in none.
        val shown = listOf(listOf("letter.docx"), emptyList(), listOf("docket.xlsx"))
        for (i in 2 downTo 0) {
            val page = doc.showTab(i)
            assertEquals(shown[i], page.findViewById<RecyclerView>(R.id.recyclerView).items<Document>().map { it.name })
            // The empty hint shows only on the tab with no documents, which here is PPT at index
            // 1.
            assertEquals(if (i == 1) View.VISIBLE else View.GONE, page.findViewById<View>(R.id.emptyHit).visibility)
        }

        val restored = recreated(activity) // as after a rotation: the tabs come back with their lists
        (current(restored) as DocFragment).showTab(2).findViewById<RecyclerView>(R.id.recyclerView).tap(0)
        val preview = current(restored) as PreviewFragment
        val viewer = preview.requireView().findViewById<FileReaderView>(R.id.fileReaderView)
        // Each file was written with its own name as its content, so the viewer's text proves that
        // the tapped file was the one opened.
        waitFor("document shown") { viewer.text.toString() == "docket.xlsx" }
    }
}
