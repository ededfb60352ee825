/*
 * Talks to the statistics server through one process-wide instance that init creates and
 * getInstance returns. Each event method posts its parameter object as JSON to the base URL plus
 * the event name, while getAppDetail sends timestamp, nonce and sign as query parameters of a GET
 * to a URL the caller gives. get, post and mBaseUrl come from BaseHttpHelper. Every reply passes
 * through toReqResult, which hands the caller a ReqResult or (false, null).
 */
package com.dordevio.android.statistic;

import android.content.Context;

import com.google.gson.Gson;
import com.dordevio.android.base.ReqResult;
import com.dordevio.android.base.ServerResult;
import com.dordevio.android.base.http.BaseHttpHelper;
import com.dordevio.android.base.http.BaseReqCallback;
import com.dordevio.android.statistic.entity.BaseParam;
import com.dordevio.android.statistic.entity.ComParam;
import com.dordevio.android.statistic.entity.EnterPayPageParam;
import com.dordevio.android.statistic.entity.EnterSignUpParam;
import com.dordevio.android.statistic.entity.GetAppDetailParam;
import com.dordevio.android.statistic.entity.PayParam;
import com.dordevio.android.statistic.entity.SignUpSuccessParam;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计服务器的接口。事件接口以 POST 发送参数的 json 到 mBaseUrl + 事件名
 */
public class StatisticHttpHelper extends BaseHttpHelper {

    private static StatisticHttpHelper instance;

    private StatisticHttpHelper(Context context, String baseUrl) {
        super(context, baseUrl);
    }

    /**
     * Later calls are no-ops, so the first Context and base URL stay in use.
     */
    public static synchronized void init(Context context, String baseUrl) {
        if (instance == null) {
            instance = new StatisticHttpHelper(context, baseUrl);
        }
    }

    public static StatisticHttpHelper getInstance() {
        if (instance == null) {
            throw new RuntimeException("StatisticHttpHelper : you have to call init method first.");
        }

        return instance;
    }

    /**
     * 获取 access_key、secret_key，参数以 query 发送
     */
    public void getAppDetail(String url, GetAppDetailParam param, BaseReqCallback<ReqResult> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", String.valueOf(param.getTimestamp()));
        params.put("nonce", param.getNonce());
        // The three values go out as set on param; the sign is not computed here, so the caller
        // sets it first.
        params.put("sign", param.getSign());
        get(url, params, null, toReqResult(callback));
    }

    public void firstOpenApp(ComParam param, BaseReqCallback<ReqResult> callback) {
        // firstOpenApp and openApp share ComParam; only the event name differs.
        postEvent("firstOpenApp", param, callback);
    }

    public void openApp(ComParam param, BaseReqCallback<ReqResult> callback) {
        postEvent("openApp", param, callback);
    }

    public void enterPayPage(EnterPayPageParam param, BaseReqCallback<ReqResult> callback) {
        postEvent("enterPayPage", param, callback);
    }

    public void payClick(PayParam param, BaseReqCallback<ReqResult> callback) {
        postEvent("payClick", param, callback);
    }

    public void paySuccess(PayParam param, BaseReqCallback<ReqResult> callback) {
        postEvent("paySuccess", param, callback);
    }

    public void payCancel(PayParam param, BaseReqCallback<ReqResult> callback) {
        postEvent("payCancel", param, callback);
    }

    public void enterSignup(EnterSignUpParam param, BaseReqCallback<ReqResult> callback) {
        postEvent("enterSignup", param, callback);
    }

    public void signUpSuccess(SignUpSuccessParam param, BaseReqCallback<ReqResult> callback) {
        postEvent("signUpSuccess", param, callback);
    }

    private void postEvent(String event, BaseParam param, BaseReqCallback<ReqResult> callback) {
        // The event name is appended as is, so a base ending in stat/ plus openApp gives
        // stat/openApp; without the trailing separator the two would run together.
        post(mBaseUrl + event, param.toJson(), toReqResult(callback));
    }

    /**
     * 把响应 body 解析为 ReqResult；请求失败或 body 无法解析时回调 (false, null)
     */
    private BaseReqCallback<String> toReqResult(final BaseReqCallback<ReqResult> callback) {
        return new BaseReqCallback<String>() {
            @Override
            public void onResult(boolean success, String ret) {
                ServerResult result = null;
                if (success) {
                    try {
                        // An empty body parses to null and malformed JSON throws; both end as
                        // (false, null).
                        result = new Gson().fromJson(ret, ServerResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A parsed reply counts as success even when its code reports an error, so callers
                // check getCode.
                if (result == null) {
                    callback.onResult(false, null);
                } else {
                    callback.onResult(true, new ReqResult(result));
                }
            }
        };
    }
}
