/*
 * Server answer whose data holds order_no and jine, both strings; jine must be parsed before any
 * numeric use.
 */
package com.zb.shean.bean;

public class PayOrderData extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_no;
        private String jine;

        public String getOrder_no() {
            return order_no;
        }

        public String getJine() {
            return jine;
        }
    }
}
