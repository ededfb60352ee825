/*
 * Response record holding a numeric code, a data string and a message.
 */
package com.calnobex.document.entities

data class VideoData(val code: Int, val data: String, val msg: String)
