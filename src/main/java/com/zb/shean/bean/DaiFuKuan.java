/*
 * Server answer whose data holds two strings, daifukuan and daishouhuo; both stay text and need
 * parsing before any numeric use.
 */
package com.zb.shean.bean;

public class DaiFuKuan extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String daifukuan;
        private String daishouhuo;

        public String getDaifukuan() {
            return daifukuan;
        }

        public String getDaishouhuo() {
            return daishouhuo;
        }
    }
}
