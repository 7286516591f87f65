/*
 * Server answer with a two-level list: data holds bbtz, a list of titled groups, and each group
 * holds fhcp, a list of items with id, title, subtitle, money and imgurl. Reading an item goes
 * through getData().getBbtz().get(i).getFhcp().get(j); no field has a default, so any level the
 * answer leaves out is null.
 */
package com.zb.shean.bean;

import java.util.List;

public class FenLei extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BbtzBean> bbtz;

        public List<BbtzBean> getBbtz() {
            return bbtz;
        }

        public static class BbtzBean {
            private String title;
            private List<FhcpBean> fhcp;

            public String getTitle() {
                return title;
            }

            public List<FhcpBean> getFhcp() {
                return fhcp;
            }

            public static class FhcpBean {
                private String id;
                private String title;
                private String subtitle;
                /**
                 * money is a String, not a number.
                 */
                private String money;
                private String imgurl;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public String getMoney() {
                    return money;
                }

                public String getImgurl() {
                    return imgurl;
                }
            }
        }
    }
}
