/*
 * Holds the fields common to every statistics event, each set through its own setter.
 * BaseParam.toJson writes them with Gson, which uses the field names as JSON keys, so renaming a
 * field changes what the server receives. The event parameter types extend this class, and Gson
 * writes their own fields next to these inherited ones.
 */
package com.dordevio.android.statistic.entity;

/**
 * 各统计事件共有的参数
 */
public class ComParam extends BaseParam {

    private String app_id;
    private String app_version;
    private String device_id;
    private String system_version;
    private String phone_model;
    private String producer;
    private String access_key;
    /**
     * These primitive fields are always written, as 0 when never set.
     */
    private int market_channel;
    private long timestamp;
    private String nonce;
    private String sign;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setSystem_version(String system_version) {
        this.system_version = system_version;
    }

    public void setPhone_model(String phone_model) {
        this.phone_model = phone_model;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public void setMarket_channel(int market_channel) {
        this.market_channel = market_channel;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
