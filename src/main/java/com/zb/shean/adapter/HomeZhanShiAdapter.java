/*
 * Binds product cells: an image loaded with Glide into R.id.iv (no_banner on failure), the title,
 * and a "¥"-prefixed price.
 */
package com.zb.shean.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.HomeTop;

import java.util.List;

public class HomeZhanShiAdapter extends BaseQuickAdapter<HomeTop.DataBean.ChanPinZhanShiBean, BaseViewHolder> {
    public HomeZhanShiAdapter(int layoutResId, List<HomeTop.DataBean.ChanPinZhanShiBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTop.DataBean.ChanPinZhanShiBean item) {
        ImageView imageView=helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getUrlImg()).error(R.drawable.no_banner).into(imageView);
        helper.setText(R.id.tv_name,item.getTitle());
        // Price is the raw money value after "¥"; "120" shows as "¥120", with no decimal
        // formatting.
        helper.setText(R.id.tv_price,"¥"+item.getMoney());

    }
}
