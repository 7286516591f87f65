/*
 * Server answer whose data is one plain string, not an object.
 */
package com.zb.shean.bean;

public class KeTiXian extends DataBase {
    private String data;

    public String getData() {
        return data;
    }
}
