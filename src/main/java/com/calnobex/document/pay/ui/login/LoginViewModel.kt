/*
 * Signs a user in through UserApi inside a coroutine and reports the outcome through LiveData that
 * LoginFragment observes.
 */
package com.calnobex.document.pay.ui.login

import androidx.lifecycle.MutableLiveData
import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.constants.SUCCESS_CODE
import com.calnobex.document.pay.api.UserApi
import com.calnobex.document.tools.Quick
import kotlinx.coroutines.launch

class LoginViewModel(private val quick: Quick, private val userApi: UserApi) : BaseViewModel() {
    val loginLiveData by lazy { MutableLiveData<Unit>() }

    fun login(phone: String, psw: String) = launch(handler) {
        val result = userApi.signIn(phone, psw)
        // Any code other than SUCCESS_CODE shows the server's msg and stores nothing. On success,
        // the token and user info are saved through quick before loginLiveData fires.
        if (result.code != SUCCESS_CODE) {
            messageLiveData.postValue(result.msg)
        } else {
            quick.encode("token", result.data.token)
            quick.encode("user_info", result.data.userInfo)
            messageLiveData.postValue("登录成功")
            loginLiveData.postValue(Unit)
        }
    }
}
