/*
 * Loads a playlist and one video's address from VideoService into LiveData, and keeps two lists of
 * ItemData stored through Quick, favourites and watch history. Each call starts its own coroutine
 * under the base class's handler. Both stored lists look a pid up among allResItems plus
 * workItems, so a pid found in neither is never added.
 */
package com.calnobex.document.ui.video

import androidx.lifecycle.MutableLiveData
import com.calnobex.document.api.VideoService
import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.constants.COLLECTION
import com.calnobex.document.constants.HISTORY
import com.calnobex.document.constants.SUCCESS_CODE
import com.calnobex.document.constants.allResItems
import com.calnobex.document.constants.workItems
import com.calnobex.document.entities.ItemData
import com.calnobex.document.entities.VideoData
import com.calnobex.document.entities.VideoListData
import com.calnobex.document.tools.Quick
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class VideoViewModel(private val videoService: VideoService, private val quick: Quick) : BaseViewModel() {

    val videosList = MutableLiveData<List<VideoListData.VideoDetail>>()

    val video = MutableLiveData<VideoData>()

    /**
     * 获取播放列表; an error answer posts an empty list and its message.
     */
    fun obtainVideoList(pid: String): Job = launch(handler) {
        val result = videoService.getVideoList(pid)
        if (result.code == SUCCESS_CODE) {
            // A success with null data still posts a list, an empty one.
            videosList.postValue(result.data.orEmpty())
        } else {
            videosList.postValue(emptyList())
            messageLiveData.postValue(result.msg)
        }
    }

    /**
     * 获取视频地址; only a successful answer reaches the player.
     */
    fun obtainVideoDetail(vid: String): Job = launch(handler) {
        val result = videoService.getVideoUrl(vid)
        if (result.code == SUCCESS_CODE) {
            video.postValue(result)
        } else {
            messageLiveData.postValue(result.msg)
        }
    }

    /**
     * 收藏或取消收藏
     *
     * @param isCollect true adds the video, false removes it
     * @param pid 视频的id
     */
    fun collection(isCollect: Boolean, pid: String): Job = launch(handler) {
        // Dropping any entry with this pid first keeps each pid at most once; collecting it again
        // moves it to the end.
        val list = quick.decodeList<ItemData>(COLLECTION).filter { it.pid != pid }.toMutableList()
        if (isCollect) {
            findItem(pid)?.let { list.add(it) }
        }
        quick.encode(COLLECTION, list)
    }

    /**
     * 记录观看历史, newest first
     *
     * @param pid 视频的id
     */
    fun history(pid: String): Job = launch(handler) {
        // An unknown pid leaves history untouched.
        val item = findItem(pid) ?: return@launch
        val list = quick.decodeList<ItemData>(HISTORY).filter { it.pid != pid }.toMutableList()
        // Moves a re-watched video to the front: history [B, A, C] and pid A gives [A, B, C].
        list.add(0, item)
        quick.encode(HISTORY, list)
    }

    private fun findItem(pid: String) = (allResItems + workItems).firstOrNull { it.pid == pid }
}
