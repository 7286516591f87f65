/*
 * Server answer whose data holds image, a list of id and image_url pairs, and bbtz, a list of
 * titled groups with their own imgurl. Each group lists fhcp items, and each item lists guige
 * entries that carry a guigeid, a spec_text and their own money. So one item has a base money plus
 * one money per guige entry, and the caller decides which to read. Every value is a String and no
 * field has a default.
 */
package com.zb.shean.bean;

import java.util.List;

public class HomeData extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ImageBean> image;
        private List<BbtzBean> bbtz;

        public List<ImageBean> getImage() {
            return image;
        }

        public List<BbtzBean> getBbtz() {
            return bbtz;
        }

        public static class ImageBean {
            private String id;
            private String image_url;

            public String getId() {
                return id;
            }

            public String getImage_url() {
                return image_url;
            }
        }

        /**
         * Differs from the BbtzBean of FenLei and of ProductList by also carrying imgurl; the
         * three are separate types and cannot be passed for one another.
         */
        public static class BbtzBean {
            private String title;
            private String imgurl;
            private List<FhcpBean> fhcp;

            public String getTitle() {
                return title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public List<FhcpBean> getFhcp() {
                return fhcp;
            }

            public static class FhcpBean {
                private String id;
                private String title;
                private String subtitle;
                private String money;
                /**
                 * stock_quantity is text; parse it before any numeric comparison.
                 */
                private String stock_quantity;
                private String imgurl;
                private List<GuigeBean> guige;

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

                public String getStock_quantity() {
                    return stock_quantity;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public List<GuigeBean> getGuige() {
                    return guige;
                }

                /**
                 * guigeid is the same key name that ShopCart.DataBean carries as guigeid.
                 */
                public static class GuigeBean {
                    private String guigeid;
                    private String spec_text;
                    /**
                     * This money belongs to one guige entry and is separate from FhcpBean's money.
                     */
                    private String money;

                    public String getGuigeid() {
                        return guigeid;
                    }

                    public String getSpec_text() {
                        return spec_text;
                    }

                    public String getMoney() {
                        return money;
                    }
                }
            }
        }
    }
}
