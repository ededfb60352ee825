/*
 * Retrofit suspend endpoints for goods: listing them, and ordering one by token, goods id and pay
 * channel, each answer wrapped in ResultData.
 */
package com.calnobex.document.pay.api

import com.calnobex.document.pay.eneity.AmountData
import com.calnobex.document.pay.eneity.OrderData
import com.calnobex.document.pay.eneity.ResultData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 物品服务
 */
interface GoodsApi {

    @GET("goods/list")
    suspend fun getGoods(): ResultData<List<AmountData>>

    @FormUrlEncoded
    @POST("goods/order")
    suspend fun order(
        @Field("token") token: String,
        @Field("goods_id") goodsId: Int,
        @Field("pay_channel") payChannel: Int
    ): ResultData<OrderData>
}
