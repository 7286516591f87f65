package com.zb.shean.bean;

/**
 * Every server answer: code "100" on success, otherwise explain says why.
 */
public class DataBase {
    private String code;
    private String explain;

    public String getCode() {
        return code;
    }

    public String getExplain() {
        return explain;
    }
}
