/*
 * Binds each reward entry into one list row, showing its value after a yuan sign, its remark text
 * and its add time.
 */
package com.zb.shean.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.JiangLiJin;

import java.util.List;

public class JiangLiJinAdapter extends BaseQuickAdapter<JiangLiJin.DataBean, BaseViewHolder> {

    public JiangLiJinAdapter(int layoutResId, List<JiangLiJin.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiangLiJin.DataBean item) {
        // The value is joined as it is, so a value of 5 shows as ¥5.
        helper.setText(R.id.tv_money, "¥" +item.getValue());
        helper.setText(R.id.tv_content, item.getRemark());
        helper.setText(R.id.tv_time, item.getAdd_time());
    }
}
