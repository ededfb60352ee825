/*
 * Each channel carries a fixed int, read through getValue; one channel is defined.
 */
package com.dordevio.android.base.constant;

/**
 * 应用市场渠道，value 为上报给统计服务器的渠道号
 */
public enum MarcketChannel {

    XIAOMI(1);

    private final int value;

    MarcketChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
