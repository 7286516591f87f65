/*
 * Binds product cells: an image loaded with Glide (no_banner on failure), the title, and the price
 * with a "¥" prefix.
 */
package com.zb.shean.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.HomeTop;

import java.util.List;

public class HomeXiHuanAdapter extends BaseQuickAdapter<HomeTop.DataBean.XiHuanBean, BaseViewHolder> {
    public HomeXiHuanAdapter(int layoutResId, List<HomeTop.DataBean.XiHuanBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTop.DataBean.XiHuanBean item) {
        ImageView imageView=helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getUrlImg()).error(R.drawable.no_banner).into(imageView);
        helper.setText(R.id.tv_name,item.getTitle());
        // The money value is prepended with "¥" and not formatted, so "99.00" shows as "¥99.00".
        helper.setText(R.id.tv_price,"¥"+item.getMoney());
    }
}
