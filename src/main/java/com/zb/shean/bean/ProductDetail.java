/*
 * Server answer with one item's data: title, img_url, stock_quantity, sell_price, market_price,
 * content, and spec, a list of SpecBean entries that each carry their own id, spec_text and both
 * prices. Item-level and per-spec prices are separate fields, so code that shows a price decides
 * which pair to read.
 */
package com.zb.shean.bean;

import java.util.List;

public class ProductDetail extends DataBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String img_url;
        private String stock_quantity;
        private String sell_price;
        private String market_price;
        private String content;
        private List<SpecBean> spec;

        public String getTitle() {
            return title;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getStock_quantity() {
            return stock_quantity;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getContent() {
            return content;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public static class SpecBean {
            private String id;
            private String spec_text;
            /**
             * sell_price and market_price are strings, so comparing them needs parsing first.
             */
            private String sell_price;
            private String market_price;

            public String getId() {
                return id;
            }

            public String getSpec_text() {
                return spec_text;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getMarket_price() {
                return market_price;
            }
        }
    }
}
