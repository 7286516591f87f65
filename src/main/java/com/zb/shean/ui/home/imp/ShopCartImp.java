package com.zb.shean.ui.home.imp;

import android.view.View;

/**
 * Told when a product of the old home tab is added to or removed from the cart.
 */
public interface ShopCartImp {
    void add(View view, int position);

    void remove(View view, int position);
}
