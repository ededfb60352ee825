/*
 * Parcelable record naming a document, with a drawable resource icon and a path.
 */
package com.calnobex.document.entities

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Document(val name: String, @DrawableRes val icon: Int, val path: String) : Parcelable
