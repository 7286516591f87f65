/*
 * Fills the home-page category cells: each one loads an icon URL with Glide into R.id.iv and shows
 * the title in R.id.tv.
 */
package com.zb.shean.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.HomeTop;

import java.util.List;

public class HomeFenLeiAdapter extends BaseQuickAdapter<HomeTop.DataBean.FenLeisBean, BaseViewHolder> {
    public HomeFenLeiAdapter(int layoutResId, List<HomeTop.DataBean.FenLeisBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTop.DataBean.FenLeisBean item) {
        ImageView imageView=helper.getView(R.id.iv);
        // A failed icon load shows the no_banner drawable, so a cell never stays without an image.
        Glide.with(mContext).load(item.getTuBiao()).error(R.drawable.no_banner).into(imageView);

        helper.setText(R.id.tv,item.getTitle());
    }
}
