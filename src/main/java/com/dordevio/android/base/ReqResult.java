/*
 * Passes a parsed ServerResult to callbacks; StatisticHttpHelper builds one only when the reply
 * body parsed.
 */
package com.dordevio.android.base;

/**
 * 一次请求的结果，包装服务器返回的 {@link ServerResult}
 */
public class ReqResult {

    private ServerResult serverResult;

    public ReqResult(ServerResult serverResult) {
        this.serverResult = serverResult;
    }

    public ServerResult getServerResult() {
        return serverResult;
    }
}
