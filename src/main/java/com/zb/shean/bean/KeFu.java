/*
 * Server answer whose data holds a single string, dh, read via getData().getDh().
 */
package com.zb.shean.bean;

public class KeFu extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String dh;

        public String getDh() {
            return dh;
        }
    }
}
