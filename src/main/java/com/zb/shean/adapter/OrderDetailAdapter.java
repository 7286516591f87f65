/*
 * Shows each purchased item on an order's detail screen: its image (no_banner on failure), goods
 * title, spec, quantity as "x" plus the number, and a price.
 */
package com.zb.shean.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.OrderDetail;
import com.zb.shean.utils.NumberUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetail.DataBean.SpxqBean, BaseViewHolder> {
    public OrderDetailAdapter(int layoutResId, List<OrderDetail.DataBean.SpxqBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderDetail.DataBean.SpxqBean item) {
        ImageView imageView=helper.getView(R.id.goods_image);
        Glide.with(mContext).load(item.getImg_url()).error(R.drawable.no_banner).into(imageView);

        helper.setText(R.id.goods_name,item.getGoods_title());
        helper.setText(R.id.goods_size,item.getGuige());
        helper.setText(R.id.goods_buyNum,"x"+item.getNumber());
        // The amount goes through NumberUtils.formatNumber before "¥" is prepended, so that method
        // decides how the price is printed.
        helper.setText(R.id.goods_price,"¥"+ NumberUtils.formatNumber(item.getAmount()));

    }
}
