package com.zb.shean.ui.home.address;

import android.content.Intent;

import com.zb.shean.bean.AddressManage;

/**
 * The address list as a chooser: a tap returns the address (id, name, phone, region, address).
 */
public class AddressChooseActivity extends AddressActivity {

    @Override
    protected void onAddressClick(AddressManage.DataBean address) {
        Intent data = new Intent();
        data.putExtra("id", address.getId());
        data.putExtra("name", address.getName());
        data.putExtra("phone", address.getMobile());
        data.putExtra("region", address.getArea());
        data.putExtra("address", address.getAddress());
        setResult(RESULT_OK, data);
        finish();
    }
}
