/*
 * Lists the public Documents folder on a coroutine, turns each file into a Document whose icon is
 * picked from its extension, and posts the list grouped by type into filesLiveData. The public
 * files stream only relays filesLiveData, so observers see nothing until obtainDoc has run.
 */
package com.calnobex.document.ui.doc

import android.content.Context
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.calnobex.document.R
import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.entities.Document
import kotlinx.coroutines.launch

class DocViewModel(private val context: Context) : BaseViewModel() {

    private val filesLiveData = MutableLiveData<Map<String, List<Document>>>()
    /**
     * emitSource makes this builder forward every later post to filesLiveData while files is
     * observed.
     */
    val files: LiveData<Map<String, List<Document>>> = liveData { emitSource(filesLiveData) }

    /**
     * Posts the Documents folder's files grouped by type; a type with no files has no entry.
     */
    fun obtainDoc() = launch(handler) {
        val files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            .listFiles()?.map {
            // Matching is by substring and in this order, so "docx" gets the doc icon and "pptx"
            // the ppt icon.
            val resId = when {
                it.extension.contains("doc") -> {
                    R.drawable.aa_icon_doc
                }
                it.extension.contains("ppt") -> {
                    R.drawable.aa_icon_ppt
                }
                it.extension.contains("xls") -> {
                    R.drawable.aa_icon_xls
                }
                else -> {
                    R.drawable.aa_icon_txt
                }
            }
            Document(it.name, resId, it.absolutePath)
        }
        // The group key is read back from the icon, so any unmatched extension, such as pdf, lands
        // under "txt"; if listFiles returns null, null is posted.
        filesLiveData.postValue(files?.groupBy {
            when (it.icon) {
                R.drawable.aa_icon_doc -> "doc"
                R.drawable.aa_icon_ppt -> "ppt"
                R.drawable.aa_icon_xls -> "xls"
                else                   -> "txt"
            }
        })
    }
}
