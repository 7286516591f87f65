/*
 * Server answer going from data to bbtz groups to fhcp items; unlike in FenLei and HomeData, these
 * groups carry no title and the items only id, title, money and imgurl.
 */
package com.zb.shean.bean;

import java.util.List;

public class ProductList extends DataBase {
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
            /**
             * A reader flattening the list must loop over every group and every item, and guard
             * against a null fhcp when a group comes without it.
             */
            private List<FhcpBean> fhcp;

            public List<FhcpBean> getFhcp() {
                return fhcp;
            }

            public static class FhcpBean {
                private String id;
                private String title;
                private String money;
                private String imgurl;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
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
