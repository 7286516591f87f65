/*
 * Lets the user enter a new delivery address and sends it to the server. onCreate sets up the tool
 * bar and wires the save button to saveAddress. saveAddress checks the trimmed fields in order,
 * stops at the first failure with a toast, and then sends one GET request. A reply with code "100"
 * closes the screen.
 */
package com.zb.shean.ui.home.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.zb.shean.R;
import com.zb.shean.base.BaseActivity;
import com.zb.shean.bean.DataBase;
import com.zb.shean.databinding.ActivityAddAddressBinding;
import com.zb.shean.utils.TimeUtils;

/**
 * 新增地址.
 */
public class AddAddressActivity extends BaseActivity {
    ActivityAddAddressBinding binding;

    /**
     * Opens this screen from the given activity with a plain intent and no extras.
     */
    public static void startAt(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, AddAddressActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        binding.toolbar.tvTitle.setText("新增地址");
        binding.toolbar.ivBack.setOnClickListener(v -> finish());
        // Sends method AddAddress with an empty id.
        binding.tvSave.setOnClickListener(v -> saveAddress(this, "AddAddress", "",
                binding.etName, binding.etPhone, binding.etArea, binding.etAddress, binding.ckDefault));
    }

    /**
     * Checks the form and sends it as method (AddAddress or UpdateAddress); closes the screen on success.
     */
    static void saveAddress(BaseActivity activity, String method, String id, EditText etName, EditText etPhone,
                            EditText etArea, EditText etAddress, CheckBox ckDefault) {
        // The fields are trimmed, so input made only of spaces counts as empty.
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String area = etArea.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写收货人");
            return;
        }
        // The phone check runs before the area check, so when both are wrong only the phone toast
        // shows.
        if (!TimeUtils.isMobile(phone)) {
            ToastUtils.showShort("请填写正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(area) || TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请填写所在地区和详细地址");
            return;
        }
        // Connectivity is checked last, once the form is valid, so no request is made while
        // offline.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络开小差了...");
            return;
        }
        // Tagged with the activity; the user id is read from stored preferences under
        // USER_USER_ID, and is_default is sent as "1" or "0" from the check box.
        OkGo.<String>get("http://api.shop.example/api/index.aspx")
                .tag(activity)
                .params("method", method)
                .params("user_id", SPStaticUtils.getString("USER_USER_ID"))
                .params("id", id)
                .params("name", name)
                .params("mobile", phone)
                .params("area", area)
                .params("address", address)
                .params("is_default", ckDefault.isChecked() ? "1" : "0")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Gson gson = new Gson();
                            KLog.d(response.body());
                            DataBase data = gson.fromJson(response.body(), DataBase.class);
                            // Only code "100" counts as success; any other code shows the server's
                            // explain text and leaves the screen open.
                            if (data.getCode().equals("100")) {
                                ToastUtils.showShort("保存成功");
                                activity.finish();
                            } else {
                                ToastUtils.showShort(data.getExplain());
                            }
                        } catch (Exception e) {
                            // A body that fails to parse is only logged; the user sees no message
                            // and the screen stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Any transport or HTTP failure shows a fixed server error toast, and the
                        // form keeps its input for another try.
                        ToastUtils.showShort("服务器异常");
                    }
                });
    }
}
