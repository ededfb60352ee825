/*
 * Sends verification codes and resets passwords through UserApi, and reports results to the
 * fragment through LiveData. After a successful reset it signs in with the new password and stores
 * the returned token and user info through quick. Both requests run in coroutines started with the
 * base class's handler.
 */
package com.calnobex.document.pay.ui.forget

import androidx.lifecycle.MutableLiveData
import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.constants.SUCCESS_CODE
import com.calnobex.document.pay.api.UserApi
import com.calnobex.document.tools.Quick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ForgetViewModel(
    private val quick: Quick,
    private val userApi: UserApi
) : BaseViewModel() {

    /**
     * Holds the send button's enabled flag and its label text.
     */
    val sendBtnLiveData by lazy { MutableLiveData<Pair<Boolean, String>>() }

    val resetLiveData by lazy { MutableLiveData<Unit>() }

    fun sendCode(phone: String) = launch(handler) {
        val result = userApi.sendCode(phone)

        if (result.code != SUCCESS_CODE) {
            messageLiveData.postValue(result.msg)
            return@launch
        }

        messageLiveData.postValue("验证码发送成功")

        // Disable the send button and count down before a new code can be requested
        for (i in 0 until 60) {
            sendBtnLiveData.postValue(false to "${60 - i}s")
            delay(1 * 1000)
        }
        sendBtnLiveData.postValue(true to "获取验证码")
    }

    fun modifyPwd(phone: String, password: String, code: String) = launch(handler) {

        loadingLiveData.postValue(true)

        // A non-numeric code makes toInt throw before the request is sent.
        val ret = userApi.resetPassword(phone, password, code.toInt())

        if (ret.code != SUCCESS_CODE) {
            messageLiveData.postValue(ret.msg)
            loadingLiveData.postValue(false)
            return@launch
        }

        // Signs in again with the new password so that a fresh token can be stored.
        val result = userApi.signIn(phone, password)

        val token = result.data.token

        val user = result.data.userInfo

        // The token and user info are stored under the keys "token" and "user_info".
        quick.encode("token",token)
        quick.encode("user_info",user)

        messageLiveData.postValue("密码修改成功")

        // Posted only after the credentials are stored.
        resetLiveData.postValue(Unit)

        loadingLiveData.postValue(false)
    }
}
