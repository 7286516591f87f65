/*
 * Server answer whose data is a list of records with id, nick_name, avatar and mobile, all
 * strings.
 */
package com.zb.shean.bean;

import java.util.List;

public class Login extends DataBase {
    /**
     * data is a list, so a reader must index into it and handle an empty or null list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String nick_name;
        private String avatar;
        private String mobile;

        public String getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
