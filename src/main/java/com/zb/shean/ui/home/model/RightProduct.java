/*
 * Holds one product of the old home tab together with its spec list. Every field except the chosen
 * spec position is fixed at construction. That position is the only mutable state, and it is read
 * as an index into getGuige.
 */
package com.zb.shean.ui.home.model;

import com.zb.shean.bean.HomeData;

import java.util.List;

/**
 * A product of the old home tab, with its specs and the position of the chosen spec (-1: none).
 */
public class RightProduct {
    private final String id;
    private final String dishName;
    private final String dishDescribe;
    private final double dishPrice;
    private final int stock;
    private final String url;
    private final List<HomeData.DataBean.BbtzBean.FhcpBean.GuigeBean> guige;
    /**
     * Either an index into guige or -1 when no spec is chosen. setGuigePosition does not check the
     * range, so callers must keep the value below the list's size.
     */
    private int guigePosition;

    public RightProduct(String id, String dishName, String dishDescribe, double dishPrice, int stock, String url,
                        List<HomeData.DataBean.BbtzBean.FhcpBean.GuigeBean> guige, int guigePosition) {
        this.id = id;
        this.dishName = dishName;
        this.dishDescribe = dishDescribe;
        this.dishPrice = dishPrice;
        this.stock = stock;
        this.url = url;
        this.guige = guige;
        this.guigePosition = guigePosition;
    }

    public String getId() {
        return id;
    }

    public String getDishName() {
        return dishName;
    }

    public String getDishDescribe() {
        return dishDescribe;
    }

    public double getDishPrice() {
        return dishPrice;
    }

    public String getUrl() {
        return url;
    }

    public List<HomeData.DataBean.BbtzBean.FhcpBean.GuigeBean> getGuige() {
        return guige;
    }

    public int getGuigePosition() {
        return guigePosition;
    }

    public void setGuigePosition(int guigePosition) {
        this.guigePosition = guigePosition;
    }
}
