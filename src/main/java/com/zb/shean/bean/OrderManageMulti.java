/*
 * Flat row model for a multi-type list adapter of the BaseRecyclerViewAdapterHelper library:
 * getItemType returns the int given to the constructor, and the adapter picks a row layout by that
 * value. Each row holds both order and goods fields, and every field is final, so a row never
 * changes after construction.
 */
package com.zb.shean.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the order list: an order's header (type 1), one of its goods (type 2) or its footer (type 3).
 */
public class OrderManageMulti implements MultiItemEntity {
    /**
     * The constructor accepts any int; nothing here checks it against the three row types.
     */
    private final int itemType;
    private final String orderid;
    private final String ordertime;
    private final String orderstatus;
    private final String ordernumber;
    private final String ordermoney;
    private final String goodsid;
    private final String goodstitle;
    private final String goodsurl;
    private final String goodsguige;

    /**
     * Arguments follow the field order; a value a row does not need, such as a header's goods
     * fields, still takes its slot in the call.
     */
    public OrderManageMulti(int itemType, String orderid, String ordertime, String orderstatus, String ordernumber,
                            String ordermoney, String goodsid, String goodstitle, String goodsurl, String goodsguige) {
        this.itemType = itemType;
        this.orderid = orderid;
        this.ordertime = ordertime;
        this.orderstatus = orderstatus;
        this.ordernumber = ordernumber;
        this.ordermoney = ordermoney;
        this.goodsid = goodsid;
        this.goodstitle = goodstitle;
        this.goodsurl = goodsurl;
        this.goodsguige = goodsguige;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getOrderstatus() {
        return orderstatus;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getOrdermoney() {
        return ordermoney;
    }

    public String getGoodstitle() {
        return goodstitle;
    }

    public String getGoodsurl() {
        return goodsurl;
    }

    public String getGoodsguige() {
        return goodsguige;
    }
}
