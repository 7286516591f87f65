/*
 * Binds one image per item: the item's image URL is loaded with Glide into a RatioImageView, and
 * no text is set.
 */
package com.zb.shean.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.HomeTop;
import com.zb.shean.view.RatioImageView;

import java.util.List;

public class HomeReXiaoAdapter  extends BaseQuickAdapter<HomeTop.DataBean.ReXiaoBean, BaseViewHolder> {
    public HomeReXiaoAdapter(int layoutResId, List<HomeTop.DataBean.ReXiaoBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeTop.DataBean.ReXiaoBean item) {
        RatioImageView imageView=helper.getView(R.id.iv);
        // mContext is the adapter's context from the base class; failed loads fall back to
        // no_banner.
        Glide.with(mContext).load(item.getUrlImg()).error(R.drawable.no_banner).into(imageView);

    }
}
