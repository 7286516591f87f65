/*
 * Binds image cards whose width is set at bind time so that three fit across the screen, then
 * loads each item's image with Glide into the RatioImageView inside the card, with no_banner on
 * failure.
 */
package com.zb.shean.adapter;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.HomeBottom;
import com.zb.shean.view.RatioImageView;

import java.util.List;

public class HomeRenZhengAdapter extends BaseQuickAdapter<HomeBottom.DataBean.GuanFangBean, BaseViewHolder> {
    public HomeRenZhengAdapter(int layoutResId, List<HomeBottom.DataBean.GuanFangBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeBottom.DataBean.GuanFangBean item) {
        RatioImageView imageView=helper.getView(R.id.iv);
        CardView cardView=helper.getView(R.id.cardview);
        ViewGroup.LayoutParams layoutParams= cardView.getLayoutParams();
        // Example: a 1080 px screen at density 3 makes 36dp equal 108 px, so each card gets (1080
        // - 108) / 3 = 324 px; integer division drops any remainder.
        layoutParams.width=(ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(36))/3;//设置当前控件布局的宽度
        cardView.setLayoutParams(layoutParams);//将设置好的布局参数应用到控件中
        Glide.with(mContext).load(item.getUrlImg()).error(R.drawable.no_banner).into(imageView);
    }
}
