/*
 * Calls the user API to send verification codes and to sign up, and reports results through
 * LiveData that the fragment observes. sendCode posts a message and then a per-second countdown of
 * button states. register stores the returned token and user info through quick before it signals
 * success.
 */
package com.calnobex.document.pay.ui.register

import androidx.lifecycle.MutableLiveData
import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.constants.SUCCESS_CODE
import com.calnobex.document.pay.api.UserApi
import com.calnobex.document.tools.Quick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterViewModel(private val quick: Quick,private val userApi: UserApi):BaseViewModel(){

    /**
     * Holds a pair of (enabled, label) for the send-code text; only sendCode posts to it.
     */
    val sendBtnLiveData by lazy { MutableLiveData<Pair<Boolean, String>>() }
    val registerLiveData by lazy { MutableLiveData<Unit>() }

    fun sendCode(phone: String)  = launch(handler) {
        val result =userApi.sendCode(phone)
        // A non-success code posts the server message and returns, so no countdown starts.
        if (result.code != SUCCESS_CODE){
            messageLiveData.postValue(result.msg)
            return@launch
        }
        messageLiveData.postValue("验证码发送成功")
        // 60-second countdown before the code can be requested again
        for (second in 0 until 60) {
            sendBtnLiveData.postValue(Pair(false, "${60 - second}s"))
            delay(1000)
        }
        // Re-enables the text only after all 60 steps have finished.
        sendBtnLiveData.postValue(Pair(true, "获取验证码"))
    }



    fun register(phone:String,code:String,pwd:String,userName:String) = launch(handler) {

        // code.toInt() throws on an empty or non-numeric code before signUp is reached.
        val result = userApi.signUp(phone,pwd,userName,code.toInt())
        if (result.code != SUCCESS_CODE){
            messageLiveData.postValue(result.msg)
        }else{
            // Both values are stored before registerLiveData is posted, so they are already
            // written when the fragment navigates.
            quick.encode("token",result.data.token)
            quick.encode("user_info",result.data.userInfo)
            messageLiveData.postValue("注册成功")
            registerLiveData.postValue(Unit)
        }
    }
}
