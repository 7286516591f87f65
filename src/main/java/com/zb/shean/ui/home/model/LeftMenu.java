/*
 * Holds one menu group of the old home tab: its name, its image url and its product list. The list
 * is stored as passed, so changes to its products, such as a chosen spec, show through
 * getDishList.
 */
package com.zb.shean.ui.home.model;

import java.util.ArrayList;

/**
 * A group of the old home tab's menu with its products.
 */
public class LeftMenu {
    private final String menuName;
    private final ArrayList<RightProduct> dishList;
    private final String url;

    public LeftMenu(String menuName, ArrayList<RightProduct> dishList, String url) {
        this.menuName = menuName;
        this.dishList = dishList;
        this.url = url;
    }

    public String getMenuName() {
        return menuName;
    }

    public ArrayList<RightProduct> getDishList() {
        return dishList;
    }

    public String getUrl() {
        return url;
    }
}
