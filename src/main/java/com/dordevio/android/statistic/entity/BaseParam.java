package com.dordevio.android.statistic.entity;

import com.google.gson.Gson;

/**
 * 统计接口参数的基类。toJson 不输出值为 null 的字段，签名前 sign 为 null，因此不参与签名
 */
public abstract class BaseParam {

    public String toJson() {
        return new Gson().toJson(this);
    }
}
