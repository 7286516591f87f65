/*
 * Shows one address in an editable form and saves the changes through
 * AddAddressActivity.saveAddress, as an "UpdateAddress" call carrying the address's id. The
 * address arrives as JSON in the "address" extra, so the screen must be started through startAt.
 * onCreate parses the JSON back and fills each field and the default box.
 */
package com.zb.shean.ui.home.address;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.AddressManage;
import com.zb.shean.databinding.ActivityEditAddressBinding;

/**
 * 编辑地址: the address's form filled in; saving can also make it the default.
 */
public class EditAddressActivity extends BaseActivity {
    ActivityEditAddressBinding binding;

    public static void startAt(FragmentActivity activity, AddressManage.DataBean address) {
        Intent intent = new Intent(activity, EditAddressActivity.class);
        // Serialized with Gson so the whole bean fits in one string extra and can be rebuilt in
        // onCreate.
        intent.putExtra("address", new Gson().toJson(address));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        AddressManage.DataBean address = new Gson().fromJson(getIntent().getStringExtra("address"), AddressManage.DataBean.class);
        binding.toolbar.tvTitle.setText("编辑地址");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        binding.etName.setText(address.getName());
        binding.etPhone.setText(address.getMobile());
        binding.etArea.setText(address.getArea());
        binding.etAddress.setText(address.getAddress());
        // The default box is checked only when is_default is exactly "1"; null or any other value
        // leaves it clear.
        binding.ckDefault.setChecked("1".equals(address.getIs_default()));
        binding.tvSave.setOnClickListener(v -> AddAddressActivity.saveAddress(this, "UpdateAddress", address.getId(),
                binding.etName, binding.etPhone, binding.etArea, binding.etAddress, binding.ckDefault));
    }
}
