/*
 * getAppDetail reads each field through these getters into a query parameter; the timestamp goes
 * out as its decimal string.
 */
package com.dordevio.android.statistic.entity;

/**
 * 获取 access_key、secret_key 的参数，以 query 参数发送
 */
public class GetAppDetailParam extends BaseParam {

    /**
     * Stays 0 unless set, and is then sent as 0.
     */
    private long timestamp;
    private String nonce;
    private String sign;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
