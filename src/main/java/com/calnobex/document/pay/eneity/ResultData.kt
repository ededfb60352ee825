package com.calnobex.document.pay.eneity

/**
 * Every server answer: code 200 is success, otherwise msg says why and data may be null.
 */
data class ResultData<T>(val code: Int, val msg: String, val data: T)

data class LoginData(val token: String, val userInfo: UserInfo)

/**
 * A WeChat order as the server signs it.
 */
data class OrderData(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val `package`: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
