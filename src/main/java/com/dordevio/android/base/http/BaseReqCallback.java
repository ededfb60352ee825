/*
 * success says whether result is usable; StatisticHttpHelper passes null with false.
 */
package com.dordevio.android.base.http;

/**
 * 请求结果回调
 */
public interface BaseReqCallback<T> {

    void onResult(boolean success, T result);
}
