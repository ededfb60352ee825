/*
 * Gson fills the fields from the reply, there are no setters, and data stays an untyped Object for
 * the caller to convert.
 */
package com.dordevio.android.base;

/**
 * 服务器返回的 json：{"code":200,"msg":"..","data":...}
 */
public class ServerResult {

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
