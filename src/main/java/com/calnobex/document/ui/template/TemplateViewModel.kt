/*
 * Copies a template's bundled asset into the public Documents directory on a coroutine and
 * publishes the result through LiveData. The file's path goes to templateLiveData and any error
 * goes to messageLiveData, both via postValue.
 */
package com.calnobex.document.ui.template

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.entities.Template
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TemplateViewModel(private val context: Context) : BaseViewModel() {
    val templateLiveData = MutableLiveData<String>()
    fun downTemplate(template: Template): Job {
        return launch(handler) {
            val rootDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            if (!rootDir.exists()) {
                rootDir.mkdir()
            }
            // Wraps the copy and scan so that any exception goes to the failure branch.
            kotlin.runCatching {
                val targetFile = File(rootDir, template.getName())
                // Reads the whole asset into memory and writes it out, replacing any existing file
                // with the same name.
                context.assets.open(template.source).use { targetFile.writeBytes(it.readBytes()) }
                // With no callback, the scan result is not awaited.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(targetFile.absolutePath),
                    arrayOf("application/*"),
                    null
                )
                // Report the path relative to the primary storage root
                targetFile.absolutePath.removePrefix("/storage/emulated/0/")
            }.onSuccess {
                templateLiveData.postValue(it)
            }.onFailure {
                Log.v("onFailure", it.toString())
                messageLiveData.postValue("下载出现问题...")
            }
        }
    }
}
