package com.calnobex.document.entities

/**
 * The answer of getVideos: data holds the playlist, empty for an unknown pid.
 */
data class VideoListData(val code: Int, val msg: String, val data: List<VideoDetail>) {
    data class VideoDetail(val vid: String, val title: String, val desc: String)
}
