/*
 * Gson fills the two keys from the reply; there are getters and no setters.
 */
package com.dordevio.android.statistic.entity;

/**
 * 获取 app 详情接口返回的 data
 */
public class GetAppDetailRet {

    private String access_key;
    private String secret_key;

    public String getAccess_key() {
        return access_key;
    }

    public String getSecret_key() {
        return secret_key;
    }
}
