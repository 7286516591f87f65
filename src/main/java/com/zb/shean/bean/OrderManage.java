/*
 * Server answer listing orders: data holds dingdan, a list of DingdanBean, each with id, time,
 * status, number, money and a nested list of goods rows with goods_id, title, img_url and guige.
 * OrderManageMulti has a field for each of these order and goods values, so one row type can carry
 * either level.
 */
package com.zb.shean.bean;

import java.util.List;

public class OrderManage extends DataBase {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The X suffix keeps this type apart from DingdanBean.DataBean, the goods row type.
     */
    public static class DataBeanX {
        private List<DingdanBean> dingdan;

        public List<DingdanBean> getDingdan() {
            return dingdan;
        }

        public static class DingdanBean {
            private String id;
            private String time;
            private String status;
            /**
             * number and money sit at order level; the goods rows hold no amounts of their own.
             */
            private String number;
            private String money;
            private List<DataBean> data;

            public String getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }

            public String getNumber() {
                return number;
            }

            public String getMoney() {
                return money;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String goods_id;
                private String title;
                private String img_url;
                private String guige;

                public String getGoods_id() {
                    return goods_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getImg_url() {
                    return img_url;
                }

                public String getGuige() {
                    return guige;
                }
            }
        }
    }
}
