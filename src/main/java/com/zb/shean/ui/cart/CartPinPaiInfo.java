/*
 * One brand group row for ShopcatAdapter: a fixed id and name plus two flags. The id is the key to
 * the group's goods in the adapter's childs map; choosed drives the group check box, and
 * actionBarEditor picks the edit label, 完成 when true and 编辑 when false.
 */
package com.zb.shean.ui.cart;

/**
 * A brand group of the cart.
 */
public class CartPinPaiInfo {
    private final String id;
    private final String name;
    private boolean choosed;
    private boolean actionBarEditor;

    public CartPinPaiInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public boolean isActionBarEditor() {
        return actionBarEditor;
    }

    public void setActionBarEditor(boolean actionBarEditor) {
        this.actionBarEditor = actionBarEditor;
    }
}
