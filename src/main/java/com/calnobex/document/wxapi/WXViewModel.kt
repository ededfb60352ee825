/*
 * Refreshes the stored user profile with the saved token and posts a message for the activity to
 * show.
 */
package com.calnobex.document.wxapi

import androidx.lifecycle.MutableLiveData
import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.constants.SUCCESS_CODE
import com.calnobex.document.pay.api.UserApi
import com.calnobex.document.tools.Quick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WXViewModel(
    private val quick: Quick,
    private val userApi: UserApi
) : BaseViewModel() {

    val dialogLiveData by lazy { MutableLiveData<String>() }


    /**
     * 更新用户信息
     */
    fun updateUserInfo() = launch(handler) {
        val token = quick.decodeString("token")
        delay(2000)
        userApi.getUserInfo(token).let {
            // A failed lookup posts an error and leaves the cached user_info untouched. A success
            // stores the profile either way and posts a message only when vip_type is nonzero.
            if (it.code != SUCCESS_CODE) {
                dialogLiveData.postValue("获取用户信息失败")
                return@launch
            }
            if (it.data.vip_info.vip_type != 0) {
                dialogLiveData.postValue("绑定VIP成功！")
            }
            quick.encode("user_info", it.data)
        }
    }
}
