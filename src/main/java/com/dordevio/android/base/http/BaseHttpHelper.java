/*
 * Base for API helpers: subclasses hold a context and base URL and issue requests through the get,
 * post, patch and delete shortcuts. Every shortcut funnels into the six-argument request, which
 * hands the call to HttpClient.excuteRequest and adapts its string callback. That adapter turns
 * both outcomes into one BaseReqCallback call, onResult(success, body), so callers branch on a
 * boolean instead of handling exceptions. isNetOk is a separate connectivity check that subclasses
 * can run before requesting.
 */
package com.dordevio.android.base.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dordevio.android.base.util.LogUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 接口帮助类的基类，封装一些常用的方法
 */
public abstract class BaseHttpHelper {
    private static final String TAG = BaseHttpHelper.class.getSimpleName();

    /**
     * Needed only by isNetOk to reach the connectivity system service.
     */
    protected Context mContext;
    protected String mBaseUrl;

    public BaseHttpHelper(Context context, String baseUrl) {
        this.mContext = context;
        mBaseUrl = baseUrl;
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, so true means an active network
     * exists and reports itself available.
     */
    protected boolean isNetOk() {

        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = manager.getActiveNetworkInfo();

        if (info != null && info.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 通用的请求
     * @param method 请求类型
     * @param url 请求链接
     * @param params 链接中需要的参数
     * @param bodyContent 请求body内容
     * @param callback 请求结果的回调
     */
    protected void request(String method, String url, Map<String,String> params,
                           String bodyContent, BaseReqCallback<String> callback) {
        // A null header map means no custom headers are added.
        request(method, url, params, bodyContent, null, callback);
    }

    /**
     * 通用的请求，可自定义header信息
     * @param method 请求类型
     * @param url 请求链接
     * @param params 链接中需要的参数
     * @param bodyContent 请求body内容
     * @param headerMap 自定义的需要添加的请求header
     * @param callback 请求结果的回调
     */
    protected void request(final String method, String url, Map<String,String> params,
                           String bodyContent, Map<String,String> headerMap, final BaseReqCallback<String> callback) {

        HttpClient.excuteRequest(method, false, url, params, bodyContent, headerMap, new HttpCallback.HttpStringResponse() {
            @Override
            protected void onFailure(Call call, IOException e) {

                // The URL lookup is wrapped so a failure while building the log line cannot stop
                // the callback below from running.
                if (call != null) {
                    try {
                        Request req = call.request();
                        String url = req.url().toString();
                        LogUtil.e(TAG, "onFailure: request " + url + " failure." );
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Failures always report (false, null), so callers must check the flag before
                // reading the result.
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            protected void onResponse(Call call, String ret) {
                // The whole response body is logged at info level before it is delivered.
                LogUtil.i(TAG, "onResponse: onResponse: ret = " + ret );
                if (callback != null) {
                    callback.onResult(true, ret);
                }
            }
        });
    }

    /**
     * The method is passed as a lowercase string; HttpClient decides how to interpret it, along
     * with any body supplied to a GET.
     */
    protected void get(String url, Map<String,String> params,
                       String bodyContent, BaseReqCallback<String> callback) {
        request("get", url, params, bodyContent, callback);
    }

    protected void get(String url, Map<String,String> params,
                       String bodyContent, Map<String,String> headerMap, BaseReqCallback<String> callback) {
        request("get", url, params, bodyContent, headerMap, callback);
    }

    protected void post(String url, String content, BaseReqCallback<String> callback) {
        // Delegates with null params, so only the body is sent.
        post(url, null, content, callback);
    }

    protected void post(String url, Map<String,String> params,
                        String bodyContent, BaseReqCallback<String> callback) {

        request("post", url, params, bodyContent, callback);
    }

    protected void patch(String url, Map<String,String> params,
                        String bodyContent, BaseReqCallback<String> callback) {

        request("patch", url, params, bodyContent, callback);
    }

    protected void delete(String url, Map<String,String> params,
                          String bodyContent, BaseReqCallback<String> callback) {

        request("delete", url, params, bodyContent, callback);
    }
}
