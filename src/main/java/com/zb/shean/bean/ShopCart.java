/*
 * Server answer whose data is a list of DataBeanX groups, each with sl, zje and its own list of
 * DataBean rows. Each row carries id, goods_id, guigeid, title, spec_text, amount and number.
 * number is the only field in this answer with a setter, so it alone can change after the answer
 * is read.
 */
package com.zb.shean.bean;

import java.util.List;

public class ShopCart extends DataBase {
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private String sl;
        private String zje;
        private List<DataBean> data;

        public String getSl() {
            return sl;
        }

        public String getZje() {
            return zje;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String goods_id;
            private String guigeid;
            private String title;
            private String spec_text;
            private String amount;
            private String number;

            public String getId() {
                return id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGuigeid() {
                return guigeid;
            }

            public String getTitle() {
                return title;
            }

            public String getSpec_text() {
                return spec_text;
            }

            public String getAmount() {
                return amount;
            }

            public String getNumber() {
                return number;
            }

            /**
             * Changing number leaves sl and zje of the owning group untouched; anything derived
             * from the rows must be recomputed by the caller.
             */
            public void setNumber(String number) {
                this.number = number;
            }
        }
    }
}
