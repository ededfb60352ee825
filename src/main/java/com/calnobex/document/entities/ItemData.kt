/*
 * Parcelable item record; every field except title has a default, so a title alone builds one.
 */
package com.calnobex.document.entities

import android.os.Parcelable

import com.calnobex.document.constants.empty

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemData(
    val title: String,
    val subTitle: String = empty,
    var imageRes: Int = 0,
    val rating: Float = 5F,
    val pid: String? = empty,
    val url: String? = empty
) : Parcelable
