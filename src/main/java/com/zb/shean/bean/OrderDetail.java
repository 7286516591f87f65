/*
 * Server answer describing one order: data is a single DataBean of order-level strings, namely
 * orderid, order_no, status, accept_name, mobile, area, address, add_time, message, coupon_amount
 * and real_amount, plus spxq, a list of goods lines. Each SpxqBean carries goods_id, goods_title,
 * img_url, guige, number and amount. Every value, status and money included, is a String, so
 * checks compare text or parsed numbers.
 */
package com.zb.shean.bean;

import java.util.List;

public class OrderDetail extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * orderid and order_no are two separate keys of the answer.
         */
        private String orderid;
        private String order_no;
        /**
         * status is a String; compare it with equals or parse it, never with ==.
         */
        private String status;
        private String accept_name;
        private String mobile;
        private String area;
        private String address;
        private String add_time;
        private String message;
        private String coupon_amount;
        private String real_amount;
        private List<SpxqBean> spxq;

        public String getOrderid() {
            return orderid;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getStatus() {
            return status;
        }

        public String getAccept_name() {
            return accept_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getMessage() {
            return message;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public String getReal_amount() {
            return real_amount;
        }

        public List<SpxqBean> getSpxq() {
            return spxq;
        }

        /**
         * Unlike OrderManage's goods rows, these carry number and amount, and use goods_title
         * where those use title.
         */
        public static class SpxqBean {
            private String goods_id;
            private String goods_title;
            private String img_url;
            private String guige;
            private String number;
            private String amount;

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getGuige() {
                return guige;
            }

            public String getNumber() {
                return number;
            }

            public String getAmount() {
                return amount;
            }
        }
    }
}
