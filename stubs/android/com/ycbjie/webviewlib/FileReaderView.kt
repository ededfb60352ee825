package com.ycbjie.webviewlib

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.io.File

/**
 * Stand-in for the FileReaderView document renderer (not served): show(path) shows the file's name.
 */
class FileReaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    fun show(path: String) {
        text = File(path).name
    }
}
