/*
 * Server answer holding a list of DataBean entries with coupon_id, cutamount, fullamount, end_time
 * and status, all strings.
 */
package com.zb.shean.bean;

import java.util.List;

public class Quan extends DataBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String coupon_id;
        /**
         * cutamount and fullamount must be parsed before they are compared or used as numbers;
         * end_time and status stay text too.
         */
        private String cutamount;
        private String fullamount;
        private String end_time;
        private String status;

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getCutamount() {
            return cutamount;
        }

        public String getFullamount() {
            return fullamount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
