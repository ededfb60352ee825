/*
 * Makes the ViewModel a coroutine scope on the IO dispatcher. All launched work shares one
 * SupervisorJob, so a failing child does not cancel its siblings. Uncaught failures reach a
 * handler that turns them into UI text. onJobError posts that text and clears the loading flag,
 * and subclasses may override it. onCleared cancels the job and with it every coroutine still
 * running.
 */
package com.calnobex.document.base

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.net.SocketTimeoutException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class BaseViewModel : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext

        get() = Dispatchers.IO + job + handler

    private val job by lazy { SupervisorJob() }

    val handler: CoroutineContext =
        object :
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Log.e("calnobex", exception.toString())
                // Timeouts get a fixed network-timeout message; other errors show their own
                // message, or toString when it is null.
                if (exception is SocketTimeoutException)
                    onJobError("网络超时")
                else
                    onJobError(exception.message ?: exception.toString())
            }
        } + Dispatchers.IO

    val messageLiveData by lazy { MutableLiveData<String>() }
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }

    open fun onJobError(msg: String) {
        messageLiveData.postValue(msg)
        loadingLiveData.postValue(false)
    }

    override fun onCleared() {
        job.cancel()
    }


}
