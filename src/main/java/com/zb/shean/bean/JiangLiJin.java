/*
 * Server answer holding a list of records, each with a value, a remark and an add_time, all as
 * strings.
 */
package com.zb.shean.bean;

import java.util.List;

public class JiangLiJin extends DataBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Txjl.DataBean has these three fields plus name and card.
     */
    public static class DataBean {
        private String value;
        private String remark;
        private String add_time;

        public String getValue() {
            return value;
        }

        public String getRemark() {
            return remark;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
