/*
 * Binds product cells from the list screen: image URL loaded with Glide (no_banner on failure),
 * title, and a "¥"-prefixed price.
 */
package com.zb.shean.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.ProductList;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductList.DataBean.BbtzBean.FhcpBean, BaseViewHolder> {
    public ProductListAdapter(int layoutResId, List<ProductList.DataBean.BbtzBean.FhcpBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductList.DataBean.BbtzBean.FhcpBean item) {
        ImageView imageView=helper.getView(R.id.iv);
        Glide.with(mContext).load(item.getImgurl()).error(R.drawable.no_banner).into(imageView);
        helper.setText(R.id.tv_name,item.getTitle());
        // Money is shown as is after "¥": "58" becomes "¥58".
        helper.setText(R.id.tv_price,"¥"+item.getMoney());
    }
}
