/*
 * Retrofit suspend endpoints for accounts: sending a code to a phone, signing in and up, resetting
 * a password and fetching user info by token; every answer comes wrapped in ResultData.
 */
package com.calnobex.document.pay.api

import com.calnobex.document.pay.eneity.LoginData
import com.calnobex.document.pay.eneity.ResultData
import com.calnobex.document.pay.eneity.UserInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户服务
 */
interface UserApi {

    @FormUrlEncoded
    @POST("user/sendCode")
    suspend fun sendCode(@Field("phone") phone: String): ResultData<Any?>

    @FormUrlEncoded
    @POST("user/signIn")
    suspend fun signIn(@Field("phone") phone: String, @Field("password") password: String): ResultData<LoginData>

    /**
     * The Kotlin name pwd is sent as the form field "password"; the field names, not the parameter
     * names, must match the server.
     */
    @FormUrlEncoded
    @POST("user/signUp")
    suspend fun signUp(
        @Field("phone") phone: String,
        @Field("password") pwd: String,
        @Field("user_name") userName: String,
        @Field("code") code: Int
    ): ResultData<LoginData>

    @FormUrlEncoded
    @POST("user/resetPassword")
    suspend fun resetPassword(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("code") code: Int
    ): ResultData<Any?>

    /**
     * The token goes as a URL query parameter here, unlike the form fields of the POST calls.
     */
    @GET("user/info")
    suspend fun getUserInfo(@Query("token") token: String): ResultData<UserInfo>
}
