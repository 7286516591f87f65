/*
 * Server answer whose DataBeanX groups three parts, yhq, dz and ddsp, each a nested bean. yhq
 * carries order_amount, yunfei and a list of DataBean entries with id, neirong and cutamount; dz
 * carries one record of name, mobile, area and address; ddsp is a list of goods rows with title,
 * guige, number, amount and img_url. Every value, amounts included, is a String and no field has a
 * default, so any part the answer omits is null and any arithmetic needs parsing first.
 */
package com.zb.shean.bean;

import java.util.List;

public class ConfirmOrder extends DataBase {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The X suffix keeps this type apart from YhqBean.DataBean, which is a different nested type.
     */
    public static class DataBeanX {
        private YhqBean yhq;
        private DzBean dz;
        private List<DdspBean> ddsp;

        public YhqBean getYhq() {
            return yhq;
        }

        public DzBean getDz() {
            return dz;
        }

        public List<DdspBean> getDdsp() {
            return ddsp;
        }

        public static class YhqBean {
            /**
             * order_amount and yunfei are strings; summing or comparing them needs a parse and a
             * null check.
             */
            private String order_amount;
            private String yunfei;
            private List<DataBean> data;

            public String getOrder_amount() {
                return order_amount;
            }

            public String getYunfei() {
                return yunfei;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String id;
                private String neirong;
                /**
                 * cutamount, like every amount in this answer, is a String and must be parsed
                 * before numeric use.
                 */
                private String cutamount;

                public String getId() {
                    return id;
                }

                public String getNeirong() {
                    return neirong;
                }

                public String getCutamount() {
                    return cutamount;
                }
            }
        }

        /**
         * Same fields as AddressManage.DataBean except is_default.
         */
        public static class DzBean {
            private String id;
            private String name;
            private String mobile;
            private String area;
            private String address;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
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
        }

        public static class DdspBean {
            private String title;
            private String guige;
            private String number;
            private String amount;
            private String img_url;

            public String getTitle() {
                return title;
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

            public String getImg_url() {
                return img_url;
            }
        }
    }
}
