package com.calnobex.document.entities

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Template(val preview: String, val source: String) : Parcelable {

    // File name: the last path segment of the source
    fun getName() = source.split("/").last()
}
