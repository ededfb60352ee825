/*
 * Sends asynchronous HTTP requests through one shared OkHttpClient and returns the body as a
 * string. excuteRequest builds the URL with query parameters, a JSON body where the method needs
 * one, and headers, then enqueues the call; deliver turns the response into onResponse or
 * onFailure. An IllegalArgumentException while the request is built reaches onFailure with a null
 * Call, on the caller's thread.
 */
package com.dordevio.android.base.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 基于 OkHttp 的请求
 */
public class HttpClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Sharing one client shares its connection pool and threads across all requests.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * @param method 请求类型，小写：get、post、patch、delete
     * @param sync 调用方都传 false：异步请求
     * @param url 请求链接
     * @param params 链接中的参数
     * @param bodyContent 请求 body 内容（json）
     * @param headerMap 需要添加的请求 header
     * @param callback 请求结果的回调
     */
    public static void excuteRequest(String method, boolean sync, String url, Map<String, String> params,
                                     String bodyContent, Map<String, String> headerMap,
                                     final HttpCallback.HttpStringResponse callback) {
        Call call;
        try {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }

            RequestBody body = null;
            // post and patch always get a body, empty when bodyContent is null, since OkHttp
            // requires one; delete gets one only when content is given, and get never does, since
            // OkHttp refuses one.
            if ("post".equals(method) || "patch".equals(method)
                    || ("delete".equals(method) && bodyContent != null)) {
                body = RequestBody.create(bodyContent == null ? "" : bodyContent, JSON);
            }

            Request.Builder builder = new Request.Builder()
                    .url(urlBuilder.build())
                    .method(method.toUpperCase(), body);
            if (headerMap != null) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            call = sClient.newCall(builder.build());
        } catch (IllegalArgumentException e) {
            callback.onFailure(null, new IOException(e));
            return;
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    deliver(call, response, callback);
                } catch (IOException e) {
                    callback.onFailure(call, e);
                }
            }
        });
    }

    private static void deliver(Call call, Response response, HttpCallback.HttpStringResponse callback)
            throws IOException {
        try {
            // A non-2xx status reaches onFailure as HTTP 404 and the like, without the body.
            if (! response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            String ret = response.body().string();
            callback.onResponse(call, ret);
        } finally {
            // Closing in finally frees the connection even when the callback throws.
            response.close();
        }
    }
}
