/*
 * Binds each record: value with a "¥" prefix, add time, remark, and name joined to card by a
 * hyphen.
 */
package com.zb.shean.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.Txjl;

import java.util.List;

public class TxjlAdapter extends BaseQuickAdapter<Txjl.DataBean, BaseViewHolder> {
    public TxjlAdapter(int layoutResId, List<Txjl.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Txjl.DataBean item) {
        helper.setText(R.id.tv_money,"¥"+item.getValue());

        helper.setText(R.id.tv_time,item.getAdd_time());

        helper.setText(R.id.tv_remark,item.getRemark());
        // Example: name "A" and card "1234" show as "A-1234"; a null part prints as "null" through
        // string concatenation.
        helper.setText(R.id.tv_name,item.getName()+"-"+item.getCard());
    }
}
