/*
 * Drives the pay screen. getGoods loads goods into goodsLiveData, pay orders one and hands a
 * WeChat order to the WeChat app, and updateUserInfo stores fresh user info. Each runs as a
 * coroutine launched with BaseViewModel's handler, and results reach the UI only through LiveData
 * posts: getGoods reports errors through messageLiveData, while pay and updateUserInfo use
 * dialogLiveData.
 */
package com.calnobex.document.pay.ui.pay

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.constants.SUCCESS_CODE
import com.calnobex.document.pay.api.GoodsApi
import com.calnobex.document.pay.api.UserApi
import com.calnobex.document.pay.eneity.AmountData
import com.calnobex.document.tools.Quick
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PayViewModel(
    private val quick: Quick,
    private val goodsApi: GoodsApi,
    private val userApi: UserApi
) : BaseViewModel() {

    val goodsLiveData by lazy { MutableLiveData<List<AmountData>>() }
    val dialogLiveData by lazy { MutableLiveData<String>() }
    /**
     * True once an order was handed to WeChat.
     */
    val activeLiveData by lazy { MutableLiveData<Boolean>() }

    fun getGoods() = launch(handler) {
        val result = goodsApi.getGoods()
        // Only SUCCESS_CODE counts; any other code shows msg and leaves goodsLiveData unchanged.
        if (result.code != SUCCESS_CODE) {
            messageLiveData.postValue(result.msg)
            return@launch
        }
        goodsLiveData.postValue(result.data)
    }

    /**
     * payChannel 1 is WeChat: its order goes to the WeChat app. Any other channel only shows the
     * server's answer.
     */
    fun pay(payChannel: Int, goodsId: Int, activity: Activity?) = launch(handler) {
        val result = goodsApi.order(quick.decodeString("token"), goodsId, payChannel)
        // A failed order and a non-WeChat channel both end here; with payChannel 2, even a
        // successful order only shows msg.
        if (result.code != SUCCESS_CODE || payChannel != 1) {
            dialogLiveData.postValue(result.msg)
            return@launch
        }
        val order = result.data
        val req = PayReq().apply {
            appId = order.appid
            partnerId = order.partnerid
            prepayId = order.prepayid
            packageValue = order.`package`
            nonceStr = order.noncestr
            timeStamp = order.timestamp
            sign = order.sign
        }
        // The WeChat API is created, registered and called on the main thread. A null activity
        // also yields false, so it shows the same not-installed message.
        val sent = withContext(Dispatchers.Main) {
            if (activity == null) return@withContext false
            val api = WXAPIFactory.createWXAPI(activity, order.appid)
            api.registerApp(order.appid)
            api.sendReq(req)
        }
        if (sent) {
            activeLiveData.postValue(true)
        } else {
            // sendReq answers false when no (recent enough) WeChat app is installed.
            dialogLiveData.postValue("未安装微信或版本过低，无法完成支付")
        }
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(token: String) = launch(handler) {
        val result = userApi.getUserInfo(token)
        if (result.code != SUCCESS_CODE) {
            dialogLiveData.postValue("获取用户信息失败")
            return@launch
        }
        // Saved before the VIP check, so the stored info updates even when no dialog follows;
        // vip_type 0 stays silent, and any other value also shows a success dialog.
        quick.encode("user_info", result.data)
        if (result.data.vip_info.vip_type != 0) {
            dialogLiveData.postValue("绑定VIP成功！")
        }
    }
}
