package com.calnobex.document.pay.eneity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Stored under "user_info"; field names follow the server's JSON.
 */
@Parcelize
data class UserInfo(val user_name: String, val vip_info: VipInfo) : Parcelable

@Parcelize
data class VipInfo(val vip_type: Int, val status: Int, val days: Int) : Parcelable
