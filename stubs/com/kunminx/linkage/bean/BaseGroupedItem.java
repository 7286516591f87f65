// Stand-in for LinkageRecyclerView's BaseGroupedItem (com.kunminx.linkage, not served): a group header
// or an item of a group.
package com.kunminx.linkage.bean;

public abstract class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {
    public boolean isHeader;
    public T info;
    public String header;

    public static class ItemInfo {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
