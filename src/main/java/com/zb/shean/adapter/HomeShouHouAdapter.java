/*
 * Binds image cards sized to a third of the usable screen width, the same way HomeRenZhengAdapter
 * does, and loads each item's image into the card's RatioImageView with no_banner as the error
 * drawable.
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

public class HomeShouHouAdapter extends BaseQuickAdapter<HomeBottom.DataBean.SouHouBean, BaseViewHolder> {
    public HomeShouHouAdapter(int layoutResId, List<HomeBottom.DataBean.SouHouBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeBottom.DataBean.SouHouBean item) {
        RatioImageView imageView=helper.getView(R.id.iv);
        CardView cardView=helper.getView(R.id.cardview);
        // The card's existing params object is changed in place and set again, which asks the view
        // for a new layout pass.
        ViewGroup.LayoutParams layoutParams= cardView.getLayoutParams();
        // Example: a 720 px screen at density 2 gives 72 px for 36dp, so (720 - 72) / 3 = 216 px
        // per card.
        layoutParams.width=(ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(36))/3;//设置当前控件布局的宽度
        cardView.setLayoutParams(layoutParams);//将设置好的布局参数应用到控件中
        Glide.with(mContext).load(item.getUrlImg()).error(R.drawable.no_banner).into(imageView);
    }
}
