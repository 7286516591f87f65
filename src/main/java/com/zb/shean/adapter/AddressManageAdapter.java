/*
 * Binds each saved address to a list row: name, phone, a default badge, and area plus street
 * address joined by two spaces, with an edit button whose clicks go to the adapter's item-child
 * click listener.
 */
package com.zb.shean.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zb.shean.R;
import com.zb.shean.bean.AddressManage;

import java.util.List;

public class AddressManageAdapter extends BaseQuickAdapter<AddressManage.DataBean, BaseViewHolder> {
    public AddressManageAdapter(int layoutResId, List<AddressManage.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressManage.DataBean item) {
        TextView tv_default=helper.getView(R.id.tv_default);

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_phone,item.getMobile());
        // Only the exact string "1" shows the badge, and the flag must be non-null. Both branches
        // set visibility because rows are recycled and would otherwise keep the last state;
        // INVISIBLE keeps the badge's space in the layout.
        if (item.getIs_default().equals("1")){
            tv_default.setVisibility(View.VISIBLE);
        }else {
            tv_default.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tv_xiangxiaddress,item.getArea()+"  "+item.getAddress());
        helper.addOnClickListener(R.id.tv_edit);

    }
}
