/*
 * Shows one image per item by loading its URL with Glide into a RatioImageView; no text is bound.
 */
package com.zb.shean.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.HomeTop;
import com.zb.shean.view.RatioImageView;

import java.util.List;

public class HomeTuiJianAdapter extends BaseQuickAdapter<HomeTop.DataBean.TuiJianBean, BaseViewHolder> {
    public HomeTuiJianAdapter(int layoutResId, List<HomeTop.DataBean.TuiJianBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTop.DataBean.TuiJianBean item) {
        RatioImageView imageView=helper.getView(R.id.iv);
        // If the load fails, Glide shows no_banner in its place.
        Glide.with(mContext).load(item.getUrlImg()).error(R.drawable.no_banner).into(imageView);
    }
}
