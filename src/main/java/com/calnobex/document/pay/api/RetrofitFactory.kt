/*
 * Builds Retrofit instances against SERVER_URL with Gson conversion, each lazily on first use.
 */
package com.calnobex.document.pay.api

import com.calnobex.document.constants.SERVER_URL
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {

    val appRetrofit: Retrofit by lazy { create() }

    /**
     * A separate instance from appRetrofit, built with the same base URL and converter.
     */
    val subRetrofit: Retrofit by lazy { create() }

    private fun create(): Retrofit = Retrofit.Builder()
        .baseUrl(SERVER_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
