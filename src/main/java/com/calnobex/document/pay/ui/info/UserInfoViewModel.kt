/*
 * Loads the profile with the token stored in Quick, caches it under "user_info" and posts it to
 * userInfoLiveData. Sign-out deletes the cached profile and token, then posts a message and a
 * sign-out signal. Both jobs are launched with the base class's handler.
 */
package com.calnobex.document.pay.ui.info

import androidx.lifecycle.MutableLiveData
import com.calnobex.document.base.BaseViewModel
import com.calnobex.document.pay.api.UserApi
import com.calnobex.document.pay.eneity.UserInfo
import com.calnobex.document.tools.Quick
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserInfoViewModel(private val quick: Quick, private val userApi: UserApi) : BaseViewModel() {
    val userInfoLiveData: MutableLiveData<UserInfo> by lazy {
        MutableLiveData<UserInfo>()
    }
    val signOutLiveData: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }

    fun getUserInfo(): Job = launch(handler) {
        val token = quick.decodeString("token")
        val res = userApi.getUserInfo(token).data
        // The profile is cached before it is posted, so the cache is written even when no view
        // observes.
        quick.encode("user_info", res)
        userInfoLiveData.postValue(res)
    }

    fun signOut(): Job = launch(handler) {
        // Both keys are removed before either signal is posted.
        quick.remove("user_info", "token")
        messageLiveData.postValue("退出登录")
        signOutLiveData.postValue(Unit)
    }
}
