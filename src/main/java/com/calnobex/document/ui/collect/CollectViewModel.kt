/*
 * Reads the stored "collection" list through Quick on viewModelScope and publishes it via
 * collects. postValue makes the result reach observers on the main thread.
 */
package com.calnobex.document.ui.collect

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calnobex.document.entities.ItemData
import com.calnobex.document.tools.Quick
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CollectViewModel(private val quick: Quick) : ViewModel() {
    val collects = MutableLiveData<List<ItemData>>()
    fun obtainCollect(): Job = viewModelScope.launch {
        val list = quick.decodeList<ItemData>("collection")
        collects.postValue(list)
    }
}
