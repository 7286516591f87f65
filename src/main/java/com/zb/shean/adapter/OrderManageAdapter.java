/*
 * Renders an order list flattened into rows of three kinds. Type 1 headers show order time and
 * status, type 2 rows show one good's title, spec and image, and type 3 footers show the goods
 * count, the total, and action buttons chosen by status. Which layout a row gets comes from each
 * OrderManageMulti's item type, matched against the types registered in the constructor. Clicks on
 * the footer's action and logistics buttons go to the adapter's item-child click listener.
 */
package com.zb.shean.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.OrderManageMulti;

import java.util.List;

public class OrderManageAdapter extends BaseMultiItemQuickAdapter<OrderManageMulti,BaseViewHolder> {

    /**
     * Takes a raw List, so the caller must fill it only with OrderManageMulti items. The context
     * is kept in mContext because convert loads images with it. Each addItemType pairs a type
     * number with a layout.
     */
    public OrderManageAdapter(Context mContext, List data) {
        super(data);
        this.mContext = mContext;
        addItemType(1, R.layout.item_ordermanage_header);//根据type值.创建type的布局
        addItemType(2, R.layout.item_ordermanage_content);
        addItemType(3, R.layout.item_ordermanage_footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderManageMulti item) {
        // A view type other than 1, 2 or 3 matches no case, so nothing is bound for it.
        switch (helper.getItemViewType()) {
            case 1:
                // The status string must be non-null, since switching on a String calls its
                // hashCode; an unknown code falls to default.
                helper.setText(R.id.tv_time,item.getOrdertime());
                //订单状态  1 待付款  2 待收货  3已收货  4已取消
                switch (item.getOrderstatus()){
                    case "1":
                        helper.setText(R.id.tv_state,"待付款");
                        break;
                    case "2":
                        helper.setText(R.id.tv_state,"待收货");
                        break;
                    case "3":
                        helper.setText(R.id.tv_state,"已收货");
                        break;
                    case "4":
                        helper.setText(R.id.tv_state,"已取消");
                        break;
                    // Unknown status codes get the same label as "3".
                    default:
                        helper.setText(R.id.tv_state,"已收货");
                        break;
                }
                break;
            case 2:
                helper.setText(R.id.goods_name,item.getGoodstitle());
                helper.setText(R.id.goods_guige,item.getGoodsguige());
                ImageView image=helper.getView(R.id.goods_image);
                Glide.with(mContext).load(item.getGoodsurl()).error(R.drawable.no_banner).into(image);
                break;

            case 3:
                // Example: ordernumber 3 and ordermoney "128.00" give "共3种商品    订单金额:" and
                // "¥128.00".
                helper.setText(R.id.tv_count,"共"+item.getOrdernumber()+"种商品    订单金额:");
                helper.setText(R.id.tv_price,"¥"+item.getOrdermoney());
                //订单状态  1 待付款  2 待收货  3已收货  4已取消
                switch (item.getOrderstatus()){
                    // Each branch sets the visibility of both buttons because footers are recycled
                    // between orders. Awaiting payment shows only the pay button, awaiting receipt
                    // shows confirm plus logistics, received shows only logistics, and cancelled
                    // hides both.
                    case "1":
                        helper.setText(R.id.tv_handler,"立即付款");
                        ((TextView)helper.getView(R.id.tv_handler)).setVisibility(View.VISIBLE);
                        ((TextView)helper.getView(R.id.tv_wuliu)).setVisibility(View.GONE);
                        break;
                    case "2":
                        helper.setText(R.id.tv_handler,"确认收货");
                        ((TextView)helper.getView(R.id.tv_handler)).setVisibility(View.VISIBLE);
                        ((TextView)helper.getView(R.id.tv_wuliu)).setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        helper.setText(R.id.tv_handler,"已收货");
                        ((TextView)helper.getView(R.id.tv_handler)).setVisibility(View.GONE);
                        ((TextView)helper.getView(R.id.tv_wuliu)).setVisibility(View.VISIBLE);
                        break;
                    case "4":
                        helper.setText(R.id.tv_handler,"已取消");
                        ((TextView)helper.getView(R.id.tv_handler)).setVisibility(View.GONE);
                        ((TextView)helper.getView(R.id.tv_wuliu)).setVisibility(View.GONE);
                        break;
                    default:
                        helper.setText(R.id.tv_handler,"已收货");
                        ((TextView)helper.getView(R.id.tv_handler)).setVisibility(View.GONE);
                        ((TextView)helper.getView(R.id.tv_wuliu)).setVisibility(View.VISIBLE);
                        break;
                }
                // Both click ids are registered for every footer; a GONE view cannot be tapped.
                // tv_handler's text changes with status, so this one id stands for both pay and
                // confirm.
                helper.addOnClickListener(R.id.tv_handler);
                helper.addOnClickListener(R.id.tv_wuliu);
                break;


        }
    }
}
