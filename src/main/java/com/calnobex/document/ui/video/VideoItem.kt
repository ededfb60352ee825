package com.calnobex.document.ui.video

/**
 * One entry of the playlist; textColor is changed through setTextColor when another entry plays.
 */
data class VideoItem(
    val index: String,
    val title: String,
    val subTitle: String,
    private var textColor: String,
    val vid: String
) {
    fun setTextColor(color: String) {
        textColor = color
    }

    fun getTextColor(): String = textColor
}
