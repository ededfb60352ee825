/*
 * Declares two suspending Retrofit GET calls: one fetches a video list by pid, the other resolves
 * one video's URL by vid.
 */
package com.calnobex.document.api

import com.calnobex.document.entities.VideoData
import com.calnobex.document.entities.VideoListData

import retrofit2.http.GET
import retrofit2.http.Query

interface VideoService {

    @GET("getVideos")
    suspend fun getVideoList(@Query("pid") pid: String): VideoListData

    @GET("getVideoUrl")
    suspend fun getVideoUrl(@Query("vid") vid: String): VideoData
}
