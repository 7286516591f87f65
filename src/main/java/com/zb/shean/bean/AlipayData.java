/*
 * Server answer whose data is a single string rather than an object.
 */
package com.zb.shean.bean;

public class AlipayData extends DataBase {
    private String data;

    public String getData() {
        return data;
    }
}
