/*
 * Lists the goods of an order being confirmed: title, spec, quantity as "x" plus the number,
 * amount with "¥", and a rounded thumbnail.
 */
package com.zb.shean.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.ConfirmOrder;

import java.util.List;

public class OrderConfirmAdapter extends BaseQuickAdapter<ConfirmOrder.DataBeanX.DdspBean, BaseViewHolder> {
    public OrderConfirmAdapter(int layoutResId, List<ConfirmOrder.DataBeanX.DdspBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrder.DataBeanX.DdspBean item) {
        ImageView imageView=helper.getView(R.id.goods_image);
        helper.setText(R.id.goods_name,item.getTitle());
        helper.setText(R.id.goods_size,item.getGuige());
        // Quantity example: a number of 2 is shown as "x2".
        helper.setText(R.id.goods_num,"x"+item.getNumber());
        helper.setText(R.id.goods_price,"¥"+item.getAmount());
        //圆角设置
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(16))
                .override(300, 300);
        // RoundedCorners(16) rounds the image with a 16-pixel radius, and override(300, 300) makes
        // Glide decode it at 300 by 300 pixels instead of the view's size. No error drawable is
        // set here.
        Glide.with(mContext).load(item.getImg_url()).apply(options).into(imageView);

    }
}
