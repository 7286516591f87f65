/*
 * Loads the signed-in user's saved addresses from the shop server into a list, and opens the add
 * or edit screens from it. onCreate wires the list, the adapter and the clicks once. onResume
 * fetches the list again each time the screen returns, so an address added or edited elsewhere
 * shows up on return. A row tap goes to onAddressClick, which does nothing here and which
 * AddressChooseActivity overrides to return the address.
 */
package com.zb.shean.ui.home.address;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.adapter.AddressManageAdapter;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.AddressManage;
import com.zb.shean.databinding.ActivityAddressMangeBinding;

/**
 * 收货地址: the user's addresses; add one, or edit one with its edit button.
 */
public class AddressActivity extends BaseActivity {
    ActivityAddressMangeBinding binding;
    /**
     * Protected so that a subclass's click handling reads the same rows that were last loaded.
     */
    protected AddressManageAdapter mAdapter;

    public static void startAt(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, AddressActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_mange);
        binding.toolbar.tvTitle.setText("收货地址");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        binding.reclerview.setLayoutManager(new LinearLayoutManager(this));
        // Null data: the list starts empty until the first fetch in onResume fills it.
        mAdapter = new AddressManageAdapter(R.layout.item_address, null);
        binding.reclerview.setAdapter(mAdapter);
        // A click on a child view of a row (the edit button) opens the edit form with that row's
        // address. A click elsewhere on the row goes to onAddressClick instead.
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
                EditAddressActivity.startAt(this, mAdapter.getData().get(position)));
        mAdapter.setOnItemClickListener((adapter, view, position) -> onAddressClick(mAdapter.getData().get(position)));
        binding.tvAdd.setOnClickListener(v -> AddAddressActivity.startAt(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAddressList();
    }

    /**
     * Empty hook: on this screen a row tap does nothing.
     */
    protected void onAddressClick(AddressManage.DataBean address) {
    }

    private void getAddressList() {
        // When offline, no request is sent and only a toast appears; the list keeps what it
        // already showed.
        if (NetworkUtils.isConnected()) {
            // The request is tagged with this activity so it can be cancelled by tag. The user id
            // comes from the stored "USER_USER_ID" value.
            OkGo.<String>get("http://api.shop.example/api/index.aspx")
                    .tag(this)
                    .params("method", "SelectAddress")
                    .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                Gson gson = new Gson();
                                KLog.d(response.body());
                                AddressManage data = gson.fromJson(response.body(), AddressManage.class);
                                // Code "100" marks success, and its data replaces the adapter's
                                // data as a whole. Any other code shows the server's explanation
                                // and leaves the list unchanged. A body that fails to parse lands
                                // in the catch and is only printed.
                                if (data.getCode().equals("100")) {
                                    mAdapter.setNewData(data.getData());
                                } else {
                                    ToastUtils.showShort(data.getExplain());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            ToastUtils.showShort("服务器异常");
                        }
                    });
        } else {
            ToastUtils.showShort("网络开小差了...");
        }
    }
}
