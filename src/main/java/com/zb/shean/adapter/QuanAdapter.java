/*
 * Renders coupons: the cut amount with "¥", the full-amount text, the end time, and a status label
 * and background picked from the status code.
 */
package com.zb.shean.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.Quan;

import java.util.List;

public class QuanAdapter extends BaseQuickAdapter<Quan.DataBean, BaseViewHolder> {
    public QuanAdapter(int layoutResId, List<Quan.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Quan.DataBean item) {
        helper.setText(R.id.tv_money,"¥"+item.getCutamount());

        helper.setText(R.id.tv_describe,item.getFullamount());
        helper.setText(R.id.tv_date,item.getEnd_time());


        // Status must be non-null. "2" means claimable and "0" means unused, both on a red
        // background; any other value, such as "1", is shown as expired on gray. Each branch sets
        // both text and background so recycled rows lose the old look.
        if (item.getStatus().equals("2")){
            helper.setText(R.id.tv_status,"可领取");
            helper.setBackgroundRes(R.id.container,R.drawable.back_quan_red);
        }else if (item.getStatus().equals("0")){
            helper.setText(R.id.tv_status,"未使用");
            helper.setBackgroundRes(R.id.container,R.drawable.back_quan_red);
        }else {
            helper.setText(R.id.tv_status,"已过期");
            helper.setBackgroundRes(R.id.container,R.drawable.back_quan_gray);
        }

    }
}
