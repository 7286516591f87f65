package com.zb.shean.ui.home;

import com.kunminx.linkage.bean.BaseGroupedItem;

/**
 * One entry of the category screen's linkage list: a group header or a product of the group. Gson
 * fills it from the keys FenLeiActivity writes that the screen reads (header, isHeader, info: imgUrl,
 * title, cost, id).
 */
public class ElemeGroupedItem extends BaseGroupedItem<ElemeGroupedItem.ItemInfo> {

    public static class ItemInfo extends BaseGroupedItem.ItemInfo {
        private String imgUrl;
        private String cost;
        private String id;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCost() {
            return cost;
        }

        public String getId() {
            return id;
        }
    }
}
