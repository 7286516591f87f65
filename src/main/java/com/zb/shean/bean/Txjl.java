/*
 * Server answer holding a list of records with value, add_time, remark, name and card, all
 * strings.
 */
package com.zb.shean.bean;

import java.util.List;

public class Txjl extends DataBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Shares value, add_time and remark with JiangLiJin.DataBean but is a separate type, adding
     * name and card.
     */
    public static class DataBean {
        private String value;
        private String add_time;
        private String remark;
        private String name;
        private String card;

        public String getValue() {
            return value;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getRemark() {
            return remark;
        }

        public String getName() {
            return name;
        }

        public String getCard() {
            return card;
        }
    }
}
