/*
 * Server answer whose data holds the strings partnerid, prepayid, package, noncestr, timestamp and
 * sign.
 */
package com.zb.shean.bean;

import com.google.gson.annotations.SerializedName;

public class WxPayData extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword and cannot be a field name, so Gson's SerializedName maps the
         * JSON key "package" onto package1.
         */
        @SerializedName("package") private String package1;
        private String noncestr;
        /**
         * timestamp stays a String rather than a number.
         */
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackage1() {
            return package1;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
