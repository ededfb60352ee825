package com.calnobex.document.pay.eneity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Review prompt: msg1 title, msg2 message, msg3 negative and msg4 positive button labels.
 */
@Parcelize
data class CommentMsg(
    val id: Int,
    val msg1: String,
    val msg2: String,
    val msg3: String,
    val msg4: String,
    val msg5: String,
    val type: Int,
    val status: Int,
    val packageName: String,
    val channel: String
) : Parcelable
