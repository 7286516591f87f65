/*
 * Binds cart lines: title, spec, price and quantity strings, plus minus and plus buttons whose
 * clicks go to the adapter's item-child click listener. This adapter only binds; it does not
 * change any quantity.
 */
package com.zb.shean.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.ShopCart;

import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCart.DataBeanX.DataBean, BaseViewHolder> {
    public ShopCartAdapter(int layoutResId, List<ShopCart.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopCart.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        // An empty or null spec is set unchanged, so no bare "()" appears; a spec of "L" shows as
        // "(L)".
        if (TextUtils.isEmpty(item.getSpec_text())){
            helper.setText(R.id.tv_guige,item.getSpec_text());
        }else {
            helper.setText(R.id.tv_guige,"("+item.getSpec_text()+")");
        }
        helper.setText(R.id.tv_price,item.getAmount());
        helper.setText(R.id.tv_account,item.getNumber());
        helper.addOnClickListener(R.id.iv_remove);
        helper.addOnClickListener(R.id.iv_add);

    }
}
