/*
 * Only encloses the abstract response type through which HttpClient reports either a failure or
 * the body read as a string.
 */
package com.dordevio.android.base.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * {@link HttpClient} 的请求回调
 */
public class HttpCallback {

    /**
     * 以字符串形式接收响应 body
     */
    public abstract static class HttpStringResponse {

        protected abstract void onFailure(Call call, IOException e);

        protected abstract void onResponse(Call call, String ret);
    }
}
