/*
 * Builds template entries for word, ppt and excel from the app's assets and publishes them as a
 * map keyed by type. obtainTemplates posts the map to a private MutableLiveData from a coroutine,
 * and the public templates LiveData forwards that source to observers.
 */
package com.calnobex.document.ui.temp

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.entities.Template
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TempViewModel(private val context: Context) : BaseViewModel() {

    private val basePath = "file:///android_asset/"

    val templates: LiveData<Map<String, List<Template>>> = liveData {
        // The builder block runs only once the LiveData is observed, so templatesLiveData,
        // declared below, is already set by then.
        emitSource(templatesLiveData)
    }

    private val templatesLiveData = MutableLiveData<Map<String, List<Template>>>()

    /**
     * 获取模板
     */
    fun obtainTemplates(): Job = launch(handler) {
        // 存储模板到 LiveData 中
        val temps = mapOf("word" to templateByType("word"),
            "ppt" to templateByType("ppt"),
            "excel" to templateByType("excel"))

        templatesLiveData.postValue(temps)
    }

    /**
     * 模板 by 类型
     *
     * @param type 类型
     */
    private fun templateByType(type: String): List<Template> {
        // 获取 preview 列表
        val previews = context.assets.list("$type/preview") ?: arrayOf()
        // 获取 template 列表
        val templates = context.assets.list("$type/template") ?: arrayOf()

        // Previews and templates are paired by position, and the longer list's extra entries are
        // dropped; for example, 4 previews and 3 templates give 3 entries.
        val size = previews.size.coerceAtMost(templates.size)

        val templateList = ArrayList<Template>(size)

        // 生成 Template 对象并存储到 MutableList<Template>
        for (i in 0 until size) {
            // Only the preview gets the asset URL prefix; the source stays a path relative to the
            // assets.
            val template = Template(
                preview = basePath + type + "/preview/" + previews[i],
                source = type + "/template/" + templates[i]
            )
            templateList.add(template)
        }

        return templateList
    }
}
