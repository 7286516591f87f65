/*
 * One cart product as the cart list draws it: fixed product details plus two mutable fields, count
 * and choosed. ShopcatAdapter reads both to draw a row and writes choosed when the row's check box
 * is tapped.
 */
package com.zb.shean.ui.cart;

/**
 * A good in the cart, with its count and whether it is chosen.
 */
public class CartGoodsInfo {
    private final String id;
    private final String name;
    private final String desc;
    private final double price;
    private final double marketPrice;
    private final String guige;
    private final String imageUrl;
    /**
     * Changed in place through setCount; the constructor stores whatever it is given, with no
     * range check.
     */
    private int count;
    /**
     * False until setChoosed is called; ShopcatAdapter writes it from the check box state on each
     * tap.
     */
    private boolean choosed;

    public CartGoodsInfo(String id, String name, String desc, double price, double marketPrice, String guige,
                         String imageUrl, int count) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.price = price;
        this.marketPrice = marketPrice;
        this.guige = guige;
        this.imageUrl = imageUrl;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public String getGuige() {
        return guige;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
