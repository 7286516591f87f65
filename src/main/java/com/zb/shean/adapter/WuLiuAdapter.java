/*
 * Renders trace entries with accept time and station text. Only the entry at adapter position 0
 * gets the red dot and the primary text color; every other entry gets a gray dot and gray text.
 */
package com.zb.shean.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.WuLiu;

import java.util.List;

public class WuLiuAdapter extends BaseQuickAdapter<WuLiu.DataBean.TracesBean, BaseViewHolder> {
    public WuLiuAdapter(int layoutResId, List<WuLiu.DataBean.TracesBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WuLiu.DataBean.TracesBean item) {
        ImageView imageView=helper.getView(R.id.iv);
        TextView textView=helper.getView(R.id.tv_content);
        helper.setText(R.id.tv_time,item.getAcceptTime());
        helper.setText(R.id.tv_content,item.getAcceptStation());
        // Both branches set the dot and the color because rows are recycled. Without the else, a
        // reused top row would stay red further down the list.
        if (helper.getAdapterPosition()==0){
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_red));
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circle_gray));
            textView.setTextColor(mContext.getResources().getColor(R.color.colorTextG2));

        }
    }
}
