/*
 * Server answer whose data holds SouHou, a list of beans that each carry one UrlImg string.
 */
package com.zb.shean.bean;

import java.util.List;

public class HomeBottom extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SouHouBean> SouHou;

        public List<SouHouBean> getSouHou() {
            return SouHou;
        }

        public static class SouHouBean {
            private String UrlImg;

            public String getUrlImg() {
                return UrlImg;
            }
        }

        /**
         * GuanFangBean adds nothing to SouHouBean, and no field of DataBean has this type.
         */
        public static class GuanFangBean extends SouHouBean {
        }
    }
}
