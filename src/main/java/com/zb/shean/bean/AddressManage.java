/*
 * Server answer holding a list of saved addresses, each a DataBean of string fields.
 */
package com.zb.shean.bean;

import java.util.List;

public class AddressManage extends DataBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String mobile;
        private String area;
        private String address;
        /**
         * is_default stays the raw string of the answer, so callers compare text, not a boolean,
         * and must allow for null.
         */
        private String is_default;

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

        public String getIs_default() {
            return is_default;
        }
    }
}
