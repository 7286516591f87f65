/*
 * Mirrors the nested shape of the cart response: data holds cartInfo, which holds cartProductList,
 * a list of brand entries. Each brand entry pairs a BrandBean with its cartProductInfo list, and
 * each item in that list wraps an OrderProductInfoBean carrying the product's own fields. Every
 * level has private fields and only getters, so values come from whatever fills the fields when
 * the JSON is read, and a field that is never set keeps Java's default of null, 0 or 0.0.
 */
package com.zb.shean.ui.cart;

import java.util.List;

/**
 * The cart JSON of FragmentTabCart: brands, each with its goods.
 */
public class CartInfo {
    /**
     * Start of the read path getData().getCartInfo().getCartProductList(); each getter returns its
     * field as held, so every step can be null if it was never set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CartInfoBean cartInfo;

        public CartInfoBean getCartInfo() {
            return cartInfo;
        }

        public static class CartInfoBean {
            private List<CartProductListBean> cartProductList;

            public List<CartProductListBean> getCartProductList() {
                return cartProductList;
            }

            /**
             * One brand group of the cart: the brand, plus the products listed under it.
             */
            public static class CartProductListBean {
                private BrandBean brand;
                private List<CartProductInfoBean> cartProductInfo;

                public BrandBean getBrand() {
                    return brand;
                }

                public List<CartProductInfoBean> getCartProductInfo() {
                    return cartProductInfo;
                }

                public static class BrandBean {
                    /**
                     * An int here, while CartPinPaiInfo and ShopcatAdapter's childs map key groups
                     * by a String id.
                     */
                    private int brandId;
                    private String name;

                    public int getBrandId() {
                        return brandId;
                    }

                    public String getName() {
                        return name;
                    }
                }

                public static class CartProductInfoBean {
                    private OrderProductInfoBean orderProductInfo;

                    public OrderProductInfoBean getOrderProductInfo() {
                        return orderProductInfo;
                    }

                    /**
                     * Product fields as carried in the response; pid is an int and the prices are
                     * doubles, while CartGoodsInfo keeps its id as a String.
                     */
                    public static class OrderProductInfoBean {
                        private int pid;
                        private String name;
                        private String psn;
                        private String guige;
                        private String showImg;
                        private double shopPrice;
                        private double marketPrice;
                        private int buyCount;

                        public int getPid() {
                            return pid;
                        }

                        public String getName() {
                            return name;
                        }

                        public String getPsn() {
                            return psn;
                        }

                        public String getGuige() {
                            return guige;
                        }

                        public String getShowImg() {
                            return showImg;
                        }

                        public double getShopPrice() {
                            return shopPrice;
                        }

                        public double getMarketPrice() {
                            return marketPrice;
                        }

                        public int getBuyCount() {
                            return buyCount;
                        }
                    }
                }
            }
        }
    }
}
