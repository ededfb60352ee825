/*
 * Sends the common event fields plus a source for the pay-page event.
 */
package com.dordevio.android.statistic.entity;

public class EnterPayPageParam extends ComParam {

    private String source;

    public void setSource(String source) {
        this.source = source;
    }
}
